package com.valvanor.fishplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Moves Overworld players toward water near world spawn. This happens once per UUID on first
 * login, and on any respawn that lands within 4 blocks of world spawn.
 */
public final class WaterSpawnHandler {
    /**
     * Upper bound on the water depth counted down from the feet. Deeper columns are rejected.
     */
    private static final int MAX_PREF_WATER_DEPTH = 3; // <= 3 blocks

    @SubscribeEvent
    public void onFirstLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (!ModConfig.SPAWN_NEAR_WATER.get()) return;
        if (!(e.getEntity() instanceof ServerPlayer sp)) return;
        if (sp.m_9236_().m_46472_() != Level.f_46428_) return; // only Overworld

        ServerLevel level = sp.m_284548_();
        // The handled set lives in this level's saved data, so a player is moved at most once
        // across server restarts.
        FishPlayerSavedData data = FishPlayerSavedData.get(level);
        if (data.hasHandled(sp.m_20148_())) return;

        // Move each player only once, on their first login
        tryMoveNearWater(sp);
        // The UUID is marked even when no spot was found, so the search never reruns on a later
        // login.
        data.markHandled(sp.m_20148_());
    }

    @SubscribeEvent
    public void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (!ModConfig.SPAWN_NEAR_WATER.get()) return;
        if (!(e.getEntity() instanceof ServerPlayer sp)) return;
        if (sp.m_9236_().m_46472_() != Level.f_46428_) return;

        ServerLevel lvl = sp.m_284548_();
        BlockPos worldSpawn = lvl.m_220360_();
        // Only respawns within 4 blocks of world spawn are moved; any other respawn keeps its
        // position.
        if (sp.m_20183_().m_123314_(worldSpawn, 4.0)) {
            tryMoveNearWater(sp);
        }
    }

    private static void tryMoveNearWater(ServerPlayer sp) {
        ServerLevel level = sp.m_284548_();
        BlockPos worldSpawn = level.m_220360_();
        BlockPos best = findBestWaterOrShore(
                level,
                worldSpawn,
                ModConfig.SPAWN_SEARCH_RADIUS.get(),
                Math.max(1, ModConfig.SPAWN_MIN_WATER_DEPTH.get()),
                ModConfig.SPAWN_ALLOW_SHORE.get()
        );
        if (best != null) {
            // Adding 0.5 centres the player on the block in X and Z, and 0.1 lifts them slightly
            // above its base. Yaw and pitch are kept.
            sp.m_8999_(level, best.m_123341_() + 0.5, best.m_123342_() + 0.1, best.m_123343_() + 0.5,
                    sp.m_146908_(), sp.m_146909_());
        }
    }

    /**
     * Spiral search in XZ:
     * Prefer shallow water (<=3 deep, >= minDepth) open to the sky.
     * Fallback to a dry "shore" spot (solid under feet, air at feet+head, water neighbor).
     */
    private static BlockPos findBestWaterOrShore(ServerLevel level, BlockPos center, int radius, int minDepth, boolean allowShore) {
        // A square spiral from the centre visits nearer rings first. This means the first water
        // found is among the closest to spawn.
        int x = 0, z = 0, dx = 0, dz = -1;
        // One step per cell of the square; radius 96 gives 193 * 193 = 37249 steps.
        int max = (radius * 2 + 1) * (radius * 2 + 1);
        BlockPos fallbackShore = null;

        for (int i = 0; i < max; i++) {
            if (-radius <= x && x <= radius && -radius <= z && z <= radius) {
                BlockPos colTop = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, center.m_7918_(x, 0, z));

                // PREFERRED: shallow surface water
                BlockPos water = findShallowSurfaceWater(level, colTop, minDepth, MAX_PREF_WATER_DEPTH);
                // The first valid water returns at once. A shore spot is used only if the whole
                // square has no water.
                if (water != null) return water;

                // FALLBACK: shore
                if (allowShore && fallbackShore == null) {
                    // Shore is tested only until one is found, so later columns skip that work.
                    BlockPos shore = findShore(level, colTop);
                    if (shore != null) fallbackShore = shore;
                }
            }
            // These corner tests turn the direction, which traces rings of growing size.
            if (x == z || (x < 0 && x == -z) || (x > 0 && x == 1 - z)) {
                int t = dx; dx = -dz; dz = t;
            }
            x += dx; z += dz;
        }
        return fallbackShore;
    }

    /** Return a standing position in/at a *shallow, surface* water tile (no cavern puddles). */
    private static BlockPos findShallowSurfaceWater(ServerLevel level, BlockPos surfaceTop, int minDepth, int maxDepth) {
        // We want to land *in* the block we see. If player sees the waterline, that might be the source
        // block below. Prefer feet occupied by water; if not, step down one.
        BlockPos pos = surfaceTop;
        if (!level.m_8055_(pos).m_60713_(Blocks.f_49990_) && level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_)) {
            pos = pos.m_7495_();
        }
        if (!level.m_8055_(pos).m_60713_(Blocks.f_49990_)) return null;

        // Feet go one lower if the block below is water too
        BlockPos feet = level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_) ? pos.m_7495_() : pos;

        // The block above the feet must see the sky (true surface)
        if (!level.m_45527_(feet.m_7494_())) return null;

        // Count water blocks downward from the feet.
        int depth = 0;
        BlockPos d = feet;
        // Counting stops at maxDepth + 1, so deep columns end early and fail the check below.
        while (depth <= maxDepth && level.m_8055_(d).m_60713_(Blocks.f_49990_)) {
            depth++;
            d = d.m_7495_();
        }
        // With the defaults (min 2, max 3), depth 2 or 3 passes and depth 1 or 4 fails.
        if (depth < minDepth || depth > maxDepth) return null;

        // Two blocks of headroom, each air or water
        BlockState head = level.m_8055_(feet.m_7494_());
        BlockState head2 = level.m_8055_(feet.m_6630_(2));
        if (!(head.m_60795_() || head.m_60713_(Blocks.f_49990_))) return null;
        if (!(head2.m_60795_() || head2.m_60713_(Blocks.f_49990_))) return null;

        return feet;
    }

    /** Return a standing position on dry land adjacent to water (solid under feet, air at feet+head). */
    private static BlockPos findShore(ServerLevel level, BlockPos surfaceTop) {
        BlockPos feet = surfaceTop; // block we see
        if (!level.m_45527_(feet.m_7494_())) return null; // no open sky
        BlockState ground = level.m_8055_(feet.m_7495_());
        if (!ground.m_60815_()) return null;              // solid floor
        BlockState atFeet = level.m_8055_(feet);
        BlockState atHead = level.m_8055_(feet.m_7494_());
        if (!(atFeet.m_60795_() && atHead.m_60795_())) return null;

        // adjacent water?
        if (isWaterAt(level, feet.m_122012_())) return feet; // north
        if (isWaterAt(level, feet.m_122019_())) return feet; // south
        if (isWaterAt(level, feet.m_122029_())) return feet; // east
        if (isWaterAt(level, feet.m_122024_())) return feet; // west

        // water one below neighbors (bank cut into water)
        if (isWaterAt(level, feet.m_122012_().m_7495_())) return feet;
        if (isWaterAt(level, feet.m_122019_().m_7495_())) return feet;
        if (isWaterAt(level, feet.m_122029_().m_7495_())) return feet;
        if (isWaterAt(level, feet.m_122024_().m_7495_())) return feet;

        return null;
    }

    private static boolean isWaterAt(ServerLevel level, BlockPos pos) {
        return level.m_8055_(pos).m_60713_(Blocks.f_49990_);
    }
}
