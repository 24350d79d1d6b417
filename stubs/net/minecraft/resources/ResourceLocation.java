// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
