// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<StringTag> {
    /**
     * Throws when out of range; the game returns an empty string.
     */
    public String m_128778_(int i) { return get(i).value(); } // getString
}
