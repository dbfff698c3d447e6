/*
 * Builds the common Forge config spec once in a static initializer, with every key under a
 * "fishplayer" section, and exposes the values plus helpers that turn seconds into ticks. register
 * hands SPEC to the mod loading context as a COMMON config, which the mod constructor does at
 * startup. FishSystems and MoistureHud read values through the helpers, while WaterSpawnHandler
 * reads the spawn values directly.
 */
package com.valvanor.fishplayer;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;

public final class ModConfig {
    public static final ForgeConfigSpec SPEC;
    // moisture
    public static final ForgeConfigSpec.IntValue MOISTURE_SECONDS;
    // damage while dry
    public static final ForgeConfigSpec.IntValue DAMAGE_INTERVAL_SECONDS;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_HEARTS;
    public static final ForgeConfigSpec.BooleanValue DRY_DAMAGE_ENABLED;
    public static final ForgeConfigSpec.DoubleValue DRY_EXHAUSTION_PER_TICK;
    // water spawn behavior
    public static final ForgeConfigSpec.BooleanValue SPAWN_NEAR_WATER;
    public static final ForgeConfigSpec.IntValue SPAWN_SEARCH_RADIUS;
    public static final ForgeConfigSpec.BooleanValue SPAWN_ALLOW_SHORE;
    public static final ForgeConfigSpec.IntValue SPAWN_MIN_WATER_DEPTH;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // push and pop bracket every define, so all keys sit in the fishplayer section; pop must
        // come before build.
        b.push("fishplayer");

        MOISTURE_SECONDS = b.comment("Seconds you can stay on land before moisture runs out.")
                .defineInRange("moistureSeconds", 5, 1, 600);

        DAMAGE_INTERVAL_SECONDS = b.comment("Seconds between damage ticks while completely dry.")
                .defineInRange("damageIntervalSeconds", 1, 1, 60);

        DAMAGE_HEARTS = b.comment("Damage per tick (in hearts) when completely dry.")
                .defineInRange("damageHearts", 1.0, 0.0, 100.0);

        DRY_DAMAGE_ENABLED = b.comment("If false, reaching 0 moisture will NOT deal damage (debuffs still apply).")
                .define("dryDamageEnabled", true);

        DRY_EXHAUSTION_PER_TICK = b.comment("Exhaustion per tick while completely dry to counter natural regen (0.10 ~ sprinting). Set 0 to disable.")
                .defineInRange("dryExhaustionPerTick", 0.10, 0.0, 10.0);

        SPAWN_NEAR_WATER = b.comment("Move brand-new/no-bed players to water or safe shore.")
                .define("spawnNearWater", true);

        SPAWN_SEARCH_RADIUS = b.comment("Search radius from world spawn (blocks).")
                .defineInRange("spawnSearchRadius", 96, 8, 512);

        SPAWN_ALLOW_SHORE = b.comment("Allow safe shore if no shallow surface water found.")
                .define("spawnAllowShore", true);

        // Compared against the fixed maximum depth of 3 in WaterSpawnHandler, so a value above 3
        // leaves only the shore fallback.
        SPAWN_MIN_WATER_DEPTH = b.comment("Minimum water depth (blocks) to count as valid shallow water.")
                .defineInRange("spawnMinWaterDepth", 2, 1, 8);

        b.pop();
        SPEC = b.build();
    }

    public static void register() {
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, SPEC);
    }

    private ModConfig() {}

    // Helpers
    public static int moistureTicks() { return Math.max(1, MOISTURE_SECONDS.get())*20; }
    /**
     * Seconds times 20 ticks; the Math.max keeps the result at 20 or more, and 3 seconds gives 60.
     */
    public static int damageIntervalTicks() { return Math.max(1, DAMAGE_INTERVAL_SECONDS.get())*20; }
    /**
     * The double value is narrowed to float and passed as the damage amount in the dry tick.
     */
    public static float damageHearts() { return DAMAGE_HEARTS.get().floatValue(); }
    public static boolean dryDamageEnabled() { return DRY_DAMAGE_ENABLED.get(); }
    public static float dryExhaustionPerTick() { return DRY_EXHAUSTION_PER_TICK.get().floatValue(); }
}
