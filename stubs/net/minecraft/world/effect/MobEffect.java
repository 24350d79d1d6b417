// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
