// Stand-in for Minecraft's FluidTags.
package net.minecraft.tags;

public final class FluidTags {
    public static final TagKey f_13131_ = new TagKey("water"); // WATER
}
