// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.scores;

public record PlayerTeam(String m_5758_) {
}
