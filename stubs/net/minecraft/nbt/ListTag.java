// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    public CompoundTag m_128728_(int i) { return get(i); }
}
