// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

public record TagKey(String name) {}
