// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.core;

import java.io.Serializable;

public record BlockPos(int x, int y, int z) implements Serializable {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    /** Immutable already. */
    public BlockPos m_7949_() { return this; }
}
