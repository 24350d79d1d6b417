// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

public class CompoundTag implements Serializable {
    private final Map<String, Object> tags = new TreeMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128365_(String key, Serializable tag) { tags.put(key, tag); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    /**
     * Only an Integer reads back here, while Minecraft's getInt also reads other numeric tags,
     * such as a byte or a short.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** ListTag holds compounds (type 10) only. */
    public ListTag m_128437_(String key, int type) {
        return type == 10 && tags.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override
    public String toString() { return tags.toString(); }
}
