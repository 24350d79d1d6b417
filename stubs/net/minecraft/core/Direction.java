// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.core;

public enum Direction {}
