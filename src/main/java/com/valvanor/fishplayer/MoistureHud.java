/*
 * Draws a ten-segment moisture bar near the bottom centre of the screen for the local player,
 * using the counter FishSystems keeps for that player object. Nothing is drawn when there is no
 * local player, when f_92062_ is set, or when moisture is full.
 */
package com.valvanor.fishplayer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FishPlayerMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MoistureHud {
    @SubscribeEvent
    public static void onRenderHud(RenderGuiOverlayEvent.Post e) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        LocalPlayer p = mc.f_91074_;
        int max = FishSystems.getMoistureMax();
        int cur = FishSystems.getMoistureRemaining(p);
        if (cur >= max) return; // always full => don't show

        // The ratio is clamped to [0, 1] before scaling to segments.
        float pct = Math.max(0.0F, Math.min(1.0F, (float) cur / max));
        // Example: with max 100, cur 37 gives 0.37 and 4 lit segments, while cur 4 gives 0.04,
        // which rounds to 0, so the bar turns all grey just before empty.
        int segments = Math.round(pct * 10.0F);

        GuiGraphics g = e.getGuiGraphics();
        int x = mc.m_91268_().m_85445_() / 2 - 91;
        int y = mc.m_91268_().m_85446_() - 49;

        RenderSystem.disableBlend();
        int w = 81, h = 5;
        g.m_280509_(x, y, x + w, y + h, 0x90000000);
        // A width of 81 gives segW 8. Each fill then spans 7 pixels with a 1-pixel gap, and the
        // tenth segment ends at x+80, one pixel inside the border.
        int segW = (w-1)/10;
        for (int i = 0; i < 10; i++) {
            int sx0 = x + 1 + i*segW, sx1 = (i==9) ? x + w - 1 : sx0 + segW - 1;
            int color = (i < segments) ? 0xFF2EA9FF : 0xFF3E3E3E;
            g.m_280509_(sx0, y+1, sx1, y+h-1, color);
        }
    }
}
