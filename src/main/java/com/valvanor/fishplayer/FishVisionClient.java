/*
 * Changes fog only while the local player's eyes are in f_13131_ fluid. The fog is pushed out to
 * 192 blocks and its colour brightened, with blue raised more than red and green. Both handlers
 * return early when there is no local player.
 */
package com.valvanor.fishplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FishPlayerMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FishVisionClient {
    private static boolean eyesInWater() {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        return p != null && p.m_204029_(FluidTags.f_13131_);
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog e) {
        if (!eyesInWater()) return;
        e.setNearPlaneDistance(0.0F);
        e.setFarPlaneDistance(192.0F);
        e.setCanceled(true); // Forge applies the planes only when cancelled
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor e) {
        if (!eyesInWater()) return;
        // Each channel is capped at 1.0. For example, red 0.5 becomes 0.675, while blue 0.8 would
        // be 1.16 and is capped at 1.0.
        e.setRed(Math.min(1.0F, e.getRed() * 1.35F));
        e.setGreen(Math.min(1.0F, e.getGreen() * 1.35F));
        e.setBlue(Math.min(1.0F, e.getBlue() * 1.45F));
    }
}
