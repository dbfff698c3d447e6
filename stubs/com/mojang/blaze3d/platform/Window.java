// Stand-in for Minecraft's Window: a fixed 854 x 480 screen at GUI scale 2.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width = 854, height = 480, guiScale = 2;

    public int m_85445_() { return width / guiScale; } // getGuiScaledWidth
    public int m_85446_() { return height / guiScale; } // getGuiScaledHeight
}
