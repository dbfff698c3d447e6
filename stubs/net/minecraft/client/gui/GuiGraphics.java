// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    public final BufferedImage screen;

    public GuiGraphics() {
        Window w = Minecraft.m_91087_().m_91268_();
        screen = new BufferedImage(w.m_85445_(), w.m_85446_(), BufferedImage.TYPE_INT_ARGB);
    }

    /**
     * Reversed corners draw nothing and points off the image throw here; Minecraft's fill swaps
     * reversed corners instead.
     */
    public void m_280509_(int x0, int y0, int x1, int y1, int argb) { // fill
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) screen.setRGB(x, y, argb);
        }
    }
}
