// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
