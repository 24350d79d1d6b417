/*
 * Declares ClaimManager, a public class with no fields or methods.
 */
package com.example.territoryenergy;

public class ClaimManager {
}
