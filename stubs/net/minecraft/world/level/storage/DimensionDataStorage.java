// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> loaded = new HashMap<>();
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String id) { // computeIfAbsent
        return (T) loaded.computeIfAbsent(id, k -> saved.containsKey(k) ? load.apply(saved.get(k)) : create.get());
    }

    public void m_78151_() { // save: writes each dirty data and unloads all, as when the world is closed
        loaded.forEach((id, data) -> {
            if (data.dirty) saved.put(id, data.m_7176_(new CompoundTag()));
        });
        loaded.clear();
    }
}
