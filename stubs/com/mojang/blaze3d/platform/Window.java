// Stand-in for Minecraft's Window.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed sizes here; the game's follow the window size and GUI scale.
     */
    public int m_85445_() { return 854 / 2; } // getGuiScaledWidth
    public int m_85446_() { return 480 / 2; } // getGuiScaledHeight
}
