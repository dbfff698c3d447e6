/*
 * Keeps a per-level set of player UUIDs, stored as strings, that records which players have
 * already been handled. get fetches the instance from the level's data storage under ID, or
 * creates an empty one. load rebuilds the set from the "uuids" string list, and m_7176_ writes the
 * whole set back into that list.
 */
package com.valvanor.fishplayer;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class FishPlayerSavedData extends SavedData {
    public static final String ID = "fishplayer_spawned_players";
    private final Set<String> handled = new HashSet<>();

    public boolean hasHandled(UUID uuid) { return handled.contains(uuid.toString()); }

    public void markHandled(UUID uuid) {
        // Only a UUID that was not already present marks the data dirty, so repeated calls for the
        // same player cause no extra save.
        if (handled.add(uuid.toString())) {
            m_77762_(); // setDirty
        }
    }

    public static FishPlayerSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(FishPlayerSavedData::load, FishPlayerSavedData::new, ID);
    }

    public static FishPlayerSavedData load(CompoundTag tag) {
        FishPlayerSavedData d = new FishPlayerSavedData();
        // 8 = string tag type
        ListTag list = tag.m_128437_("uuids", 8);
        for (int i = 0; i < list.size(); i++) d.handled.add(list.m_128778_(i));
        return d;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        // Iteration order of the HashSet is unspecified, so the saved list order can differ
        // between saves.
        for (String s : handled) list.add(StringTag.m_129297_(s));
        tag.m_128365_("uuids", list);
        return tag;
    }
}
