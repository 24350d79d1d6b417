// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    /** Hardness is not modelled: the console's break posts BreakEvent for any block. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
    }
}
