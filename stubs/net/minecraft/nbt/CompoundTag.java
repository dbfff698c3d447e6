// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, ListTag> lists = new HashMap<>();

    public void m_128365_(String key, ListTag list) { lists.put(key, list); } // put

    /**
     * The type argument is ignored here, while Minecraft returns an empty list when the stored
     * elements are of another type.
     */
    public ListTag m_128437_(String key, int type) { return lists.getOrDefault(key, new ListTag()); } // getList
}
