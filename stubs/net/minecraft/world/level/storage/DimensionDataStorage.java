// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    /** Each SavedData's tag by name, as last saved. */
    public final CompoundTag saved;
    public final Map<String, SavedData> cache = new LinkedHashMap<>();

    public DimensionDataStorage(CompoundTag saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> factory, String name) {
        // Reads from the in-memory saved tag, while Minecraft reads the name's file in the world's
        // data folder.
        return (T) cache.computeIfAbsent(name, n -> saved.m_128441_(n) ? load.apply(saved.m_128469_(n)) : factory.get());
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (data.m_77764_()) saved.m_128365_(name, data.m_7176_(new CompoundTag()));
            data.m_77760_(false);
        });
    }
}
