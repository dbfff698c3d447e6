// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    /**
     * Does nothing here; the game's call turns off OpenGL blending.
     */
    public static void disableBlend() {}
}
