// Stand-in for Minecraft's RenderSystem; there is no blending here.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void disableBlend() {}
}
