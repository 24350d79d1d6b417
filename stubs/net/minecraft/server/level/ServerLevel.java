// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;
    /**
     * Keyed by name, whereas Minecraft's ServerLevel holds a plain list.
     */
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();

    public ServerLevel(CompoundTag savedData) {
        dataStorage = new DimensionDataStorage(savedData);
    }

    public DimensionDataStorage m_8895_() { return dataStorage; }
}
