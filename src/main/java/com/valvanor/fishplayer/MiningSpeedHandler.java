/*
 * Raises break speed while the player's eyes are in f_13131_ fluid: the event's current new speed
 * is multiplied by 5, or by 25 when m_20096_ is false, and never drops below the original speed.
 */
package com.valvanor.fishplayer;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MiningSpeedHandler {
    @SubscribeEvent
    public void fixUnderwaterMining(PlayerEvent.BreakSpeed e) {
        Player p = e.getEntity();
        boolean eyesInWater = p.m_204029_(FluidTags.f_13131_);
        boolean notOnGround = !p.m_20096_();
        if (eyesInWater) {
            float factor = 5.0F;
            if (notOnGround) factor *= 5.0F;
            float boosted = e.getNewSpeed() * factor;
            e.setNewSpeed(Math.max(e.getOriginalSpeed(), boosted));
        }
    }
}
