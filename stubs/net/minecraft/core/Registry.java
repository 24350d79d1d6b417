// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Entries by id ("territoryenergy:core_block"), filled when RegisterEvent is posted. */
public class Registry<T> {
    public final Map<String, T> entries = new LinkedHashMap<>();

    public String getKey(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse("minecraft:air");
    }
}
