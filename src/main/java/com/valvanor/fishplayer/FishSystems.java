/*
 * Tracks a per-player moisture counter in ticks. While isWet holds, the counter refills to the
 * configured maximum and water buffs apply. On land it drops by one each tick and land debuffs and
 * small hops apply. At zero it adds exhaustion and, if enabled, damage every damage interval. Two
 * synchronized weak maps hold the per-player state, and the respawn and clone handlers reset it.
 * register also puts the mining and spawn handlers on the Forge bus.
 */
package com.valvanor.fishplayer;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class FishSystems {
    /**
     * Moisture ticks left per player. A missing entry counts as full, since both
     * getMoistureRemaining and the tick handler default to getMoistureMax; with moistureSeconds 5
     * that is 100.
     */
    private static final Map<Player, Integer> MOISTURE_LEFT = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Ticks counted toward the next dry damage hit. An entry exists only while moisture is zero
     * and dry damage is enabled; every other path removes it.
     */
    private static final Map<Player, Integer> DRY_TIMER = Collections.synchronizedMap(new WeakHashMap<>());

    static void register() {
        MinecraftForge.EVENT_BUS.register(new FishSystems());
        MinecraftForge.EVENT_BUS.register(new MiningSpeedHandler());
        MinecraftForge.EVENT_BUS.register(new WaterSpawnHandler());
    }

    public static int getMoistureRemaining(Player p) { return MOISTURE_LEFT.getOrDefault(p, getMoistureMax()); }
    public static int getMoistureMax() { return ModConfig.moistureTicks(); }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        Player p = e.getEntity();
        MOISTURE_LEFT.put(p, getMoistureMax());
        DRY_TIMER.remove(p);
    }

    @SubscribeEvent
    public void onClone(PlayerEvent.Clone e) {
        // The clone is a new player object, so the old object's entries are dropped and the new
        // one starts at full moisture with no dry timer.
        MOISTURE_LEFT.remove(e.getOriginal());
        DRY_TIMER.remove(e.getOriginal());
        MOISTURE_LEFT.put(e.getEntity(), getMoistureMax());
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handles only the END phase, so each tick changes the counter once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        Player p = event.player;
        if (p.m_5833_() || p.m_7500_()) {
            // reset in creative/spectator
            if (isWet(p)) keepWetQoL(p);
            MOISTURE_LEFT.remove(p);
            DRY_TIMER.remove(p);
            return;
        }

        if (isWet(p)) {
            // refill moisture
            MOISTURE_LEFT.put(p, getMoistureMax());
            DRY_TIMER.remove(p);
            keepWetQoL(p);

            if (p.m_9236_().m_46469_().m_46207_(GameRules.f_46121_)) {
                p.m_20301_(p.m_6062_());
            }
            return;
        }

        // dry
        int max = getMoistureMax();
        int cur = MOISTURE_LEFT.getOrDefault(p, max);
        // Clamped at zero so the counter never goes negative; with a max of 100, a fully wet
        // player reaches zero after 100 dry ticks.
        cur = Math.max(0, cur - 1);
        MOISTURE_LEFT.put(p, cur);

        applyLandDebuffs(p);
        maybeFlop(p);

        if (p.m_9236_().m_46469_().m_46207_(GameRules.f_46121_)) {
            p.m_20301_(p.m_6062_());
        }

        // when completely dry: apply exhaustion and optional damage
        if (cur == 0) {
            // Exhaustion to counterbalance natural regen
            float exh = ModConfig.dryExhaustionPerTick();
            if (exh > 0.0F) {
                p.m_36399_(exh); // ~0.10 ≈ sprinting cost
            }

            // Optional periodic damage
            if (ModConfig.dryDamageEnabled()) {
                int interval = ModConfig.damageIntervalTicks();
                // Example: with a 1-second interval of 20 ticks, t counts 1 to 20, the hit lands
                // on the 20th tick and t resets to 0, giving one hit per second.
                int t = DRY_TIMER.getOrDefault(p, 0) + 1;
                if (t >= interval) {
                    // The hit is skipped where f_46443_ is set, but the timer still advances and
                    // resets there.
                    if (!p.m_9236_().f_46443_) {
                        p.m_6469_(p.m_269291_().m_269483_(), ModConfig.damageHearts());
                    }
                    t = 0;
                }
                DRY_TIMER.put(p, t);
            } else {
                // don't accumulate if disabled
                DRY_TIMER.remove(p);
            }
        } else {
            // Moisture is above zero, so any leftover timer is dropped and the next full drain
            // starts counting from 0.
            DRY_TIMER.remove(p);
        }
    }

    private static boolean isWet(Player p) {
        // Rain is checked at the block above m_20183_, so standing in rain counts as wet just like
        // the two water checks.
        boolean rainingOnHead = p.m_9236_().m_46758_(p.m_20183_().m_7494_());
        return p.m_20072_() || p.m_5842_() || rainingOnHead;
    }

    /**
     * Runs on every wet tick. It removes the three effects that applyLandDebuffs adds, so entering
     * water or rain clears land debuffs at once instead of letting them run out.
     */
    private static void keepWetQoL(Player p) {
        p.m_20301_(p.m_6062_());
        addOrRefreshNightVision(p, 400);
        addOrRefresh(p, MobEffects.f_19593_, 60, 0);
        p.m_21195_(MobEffects.f_19597_);
        p.m_21195_(MobEffects.f_19599_);
        p.m_21195_(MobEffects.f_19613_);
    }

    private static void applyLandDebuffs(Player p) {
        // Each debuff lasts 40 ticks and is refreshed below 20, so it persists while dry and wears
        // off within 40 ticks after drying stops.
        addOrRefresh(p, MobEffects.f_19597_, 40, 2);
        addOrRefresh(p, MobEffects.f_19599_, 40, 1);
        addOrRefresh(p, MobEffects.f_19613_, 40, 0);
    }

    private static void maybeFlop(Player p) {
        // Fires only while m_20096_ holds and m_20184_ is small. The sideways parts are centered
        // on zero, so hops have no fixed direction, and f_19812_ is set along with the new motion.
        if (p.m_20096_() && p.m_20184_().m_82556_() < 0.005) {
            p.m_20334_((p.m_217043_().m_188500_() - 0.5) * 0.1, 0.08, (p.m_217043_().m_188500_() - 0.5) * 0.1);
            p.f_19812_ = true;
        }
    }

    private static void addOrRefresh(Player p, MobEffect effect, int durationTicks, int amplifier) {
        MobEffectInstance cur = p.m_21124_(effect);
        // Reapplies when the effect is missing, has another amplifier, or has under half its
        // duration left. For a duration of 40 that means under 20 ticks, which avoids a new
        // instance every tick.
        if (cur == null || cur.m_19564_() != amplifier || cur.m_19557_() < durationTicks / 2) {
            p.m_7292_(new MobEffectInstance(effect, durationTicks, amplifier, true, false, true));
        }
    }

    private static void addOrRefreshNightVision(Player p, int durationTicks) {
        MobEffectInstance cur = p.m_21124_(MobEffects.f_19611_); // NIGHT_VISION
        // Renewed to 400 ticks once at most 220 remain, so while wet it is refreshed about every
        // 180 ticks.
        if (cur == null || cur.m_19557_() <= 220) {
            p.m_7292_(new MobEffectInstance(MobEffects.f_19611_, durationTicks, 0, true, false, true));
        }
    }
}
