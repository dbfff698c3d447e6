/*
 * Exercises the mod only through the Forge event bus and the stubbed game. Each test builds a
 * world and players, then ticks them or posts login, respawn, clone, break-speed, HUD and fog
 * events, and checks moisture, effects, air, health, exhaustion, spawn positions, HUD pixels and
 * fog values. The mod is constructed and the two client classes are registered once for the whole
 * class, so every test shares those handlers. Config values change only inside with, which
 * restores them, while each client test replaces the Minecraft singleton's local player and
 * hideGui is reset by hand.
 */
package com.valvanor.fishplayer;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig.Type;

class FishPlayerTest {
    private static final BlockPos SPAWN = new BlockPos(0, 64, 0);
    /**
     * Built anew for each test, because JUnit makes a fresh instance per test method, so blocks,
     * rain and game rules never carry over between tests.
     */
    private final ServerLevel world = new ServerLevel(Level.f_46428_);
    /**
     * Starts at (0.5, 64, 0.5), inside the SPAWN block; the initializer reads world, so world has
     * to be declared above it.
     */
    private final ServerPlayer player = at(world, UUID.randomUUID());

    @BeforeAll
    static void loadAsForgeDoes() {
        // Only the two client classes are registered by hand, so constructing the mod has to
        // register the common config and the handlers the tick, login and mining tests rely on.
        new FishPlayerMod();
        MinecraftForge.EVENT_BUS.register(FishVisionClient.class);
        MinecraftForge.EVENT_BUS.register(MoistureHud.class);
    }

    /**
     * The bus returns whether the event ended up cancelled, which the fog test asserts on.
     */
    private static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }

    private static void tick(Player p, int ticks) { for (int i = 0; i < ticks; i++) p.tick(); }

    /**
     * Restores the previous value even when the test throws, so an assertion failing inside it
     * cannot leave a changed setting for later tests.
     */
    private static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T v, Runnable test) {
        T old = value.get();
        value.set(v);
        try { test.run(); } finally { value.set(old); }
    }

    /**
     * Bounds are inclusive, and z always runs from -z1 to z1, so passing 0 fills only the row z =
     * 0.
     */
    private static void fill(Level level, Block block, int x0, int y0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = -z1; z <= z1; z++)
            level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
    }

    // stone ground to y 63 around the world spawn, a pond of the given depth at x 10 to 12
    private void pondWorld(int depth) {
        fill(world, Blocks.STONE, -20, 58, 20, 63, 20);
        // Water replaces the stone from y 64 - depth up to 63 for z -1 to 1: depth 3 fills y 61 to
        // 63, and depth 1 fills y 63 only.
        fill(world, Blocks.f_49990_, 10, 64 - depth, 12, 63, 1);
    }

    private static ServerPlayer at(ServerLevel level, UUID id) {
        ServerPlayer p = new ServerPlayer(level, id);
        p.m_6034_(0.5, 64, 0.5);
        return p;
    }

    private static BlockPos login(ServerPlayer p) {
        post(new PlayerEvent.PlayerLoggedInEvent(p));
        // Reads the position after the login handlers have run, floored to a block.
        return p.m_20183_();
    }

    private BlockPos loginNew() { return login(at(world, UUID.randomUUID())); }

    private static LocalPlayer clientPlayer() {
        // Its level is client side; the drying test relies on this to show that a client player
        // takes no damage.
        LocalPlayer p = new LocalPlayer(new Level(Level.f_46428_, true), UUID.randomUUID());
        p.m_6034_(0.5, 64, 0.5);
        // Also installs the player as Minecraft's local player, the one the HUD and fog tests
        // expect the handlers to use.
        return Minecraft.m_91087_().f_91074_ = p;
    }

    private static BufferedImage hud() {
        // The image starts fully zero, so a pixel that no handler draws reads back as 0.
        GuiGraphics g = new GuiGraphics();
        post(new RenderGuiOverlayEvent.Post(g));
        return g.screen;
    }

    private void assertEffect(MobEffect effect, int duration, int amplifier) {
        // getEffect gives null for a missing effect, so an absent effect fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(duration, player.m_21124_(effect).m_19557_());
        assertEquals(amplifier, player.m_21124_(effect).m_19564_());
    }

    @Test
    void loadRegistersTheCommonConfig() {
        assertSame(ModConfig.SPEC, ModLoadingContext.get().configs.get(Type.COMMON));
    }

    @Test
    void moistureDrainsOnLandRefillsWhenWetAndResets() {
        // The world is empty, so the player is on dry land and loses one point per tick: 100
        // becomes 97.
        tick(player, 3);
        assertEquals(97, FishSystems.getMoistureRemaining(player));
        player.spectator = true;
        // A spectator tick must bring moisture back to 100, since one land tick after it leaves
        // 99.
        tick(player, 1);
        player.spectator = false;
        tick(player, 1);
        assertEquals(99, FishSystems.getMoistureRemaining(player));
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(100, FishSystems.getMoistureRemaining(player));
        tick(player, 1);
        world.raining = true;
        // The empty column lets rain reach the player, so it refills 99 back to 100.
        tick(player, 1);
        assertEquals(100, FishSystems.getMoistureRemaining(player));
        ServerPlayer clone = at(world, player.m_20148_());
        tick(clone, 5);
        // The clone has drained to 95 on its own, and the Clone event copies the original's 100
        // onto it.
        post(new PlayerEvent.Clone(clone, player));
        assertEquals(100, FishSystems.getMoistureRemaining(clone));
    }

    @Test
    void waterGivesComfort() {
        // Water at y 64 and 65 covers both the feet block and the eye block.
        fill(world, Blocks.f_49990_, 0, 64, 0, 65, 0);
        player.m_20301_(10);
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2, true, false, true));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, true, false, true));
        tick(player, 1);
        assertEquals(300, player.air);
        assertNull(player.m_21124_(MobEffects.f_19597_));
        // The night vision that was already present is not renewed on the first tick and counts
        // down from 300 to 299.
        assertEffect(MobEffects.f_19611_, 299, 0);
        assertEffect(MobEffects.f_19593_, 60, 0);
        tick(player, 79);
        // After 80 ticks in water, night vision has been renewed to 400 and not left to run down
        // to 220.
        assertEffect(MobEffects.f_19611_, 400, 0);
    }

    @Test
    void landDebuffsAndFlopping() {
        player.m_20301_(10);
        // With no water anywhere, one tick applies the land debuffs, refills air from 10, and
        // gives an upward flop impulse of 0.08.
        tick(player, 1);
        assertEffect(MobEffects.f_19597_, 40, 2);
        assertEffect(MobEffects.f_19599_, 40, 1);
        assertEffect(MobEffects.f_19613_, 40, 0);
        assertEquals(300, player.air);
        assertTrue(player.f_19812_);
        assertEquals(0.08, player.m_20184_().y());

        // With drowningDamage off, air is no longer refilled and stays at the 10 set below.
        world.m_46469_().values.put(GameRules.f_46121_, false);
        player.m_20301_(10);
        tick(player, 21);
        assertEquals(10, player.air);
        // Slowness still reads 40 after 22 ticks, so it is reapplied every tick rather than left
        // to count down.
        assertEffect(MobEffects.f_19597_, 40, 2);
    }

    @Test
    void dryingOutExhaustsAndHurtsOnTheServerOnly() {
        // Moisture reaches 0 on the 100th tick, so the first 99 ticks cost no exhaustion.
        tick(player, 99);
        assertEquals(0, player.exhaustion);
        tick(player, 20);
        // Within ticks 100 to 119 the player loses exactly one health and gains 2 exhaustion.
        assertEquals(19, player.health);
        assertEquals(2, player.exhaustion, 1e-4);
        tick(player, 19);
        // Ticks 120 to 138 bring no second hit.
        assertEquals(19, player.health);
        with(ModConfig.DRY_DAMAGE_ENABLED, false, () -> tick(player, 40));
        tick(player, 1);
        // DRY_DAMAGE_ENABLED is off for ticks 139 to 178, and tick 179, back on the default, still
        // does no damage.
        assertEquals(19, player.health);

        LocalPlayer client = clientPlayer();
        tick(client, 200);
        // 200 ticks on land with a client-side level leave health untouched.
        assertEquals(20, client.health);
    }

    @Test
    void miningIsFasterWithEyesInWater() {
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, 2);
        post(speed);
        assertEquals(2, speed.getNewSpeed());
        // Water only at y 65: the eyes are submerged while the feet block at 64 stays dry, and
        // speed goes from 2 to 10.
        fill(world, Blocks.f_49990_, 0, 65, 0, 65, 0);
        post(speed);
        assertEquals(10, speed.getNewSpeed());
        player.onGround = false;
        post(speed);
        // The same event is posted again with the player off the ground, and the result is 250.
        assertEquals(250, speed.getNewSpeed());
    }

    @Test
    void firstLoginMovesToShallowWaterOnceAndIsRemembered() {
        pondWorld(3);
        // Depth 3 places the player at y 62, inside the water column from 61 to 63.
        assertEquals(62, login(player).y());
        assertTrue(player.x > 10 && player.x < 13);
        // Writing and unloading the saved data makes the next lookup rebuild it from the saved
        // tag, so the remembered player has to survive that round trip.
        world.m_8895_().m_78151_();
        assertEquals(SPAWN, login(at(world, player.m_20148_())));
    }

    @Test
    void spawnFallsBackToShoreOrStaysPut() {
        pondWorld(1);
        // With water only at y 63, the player ends at y 64 within one block of the pond's x range
        // of 10 to 12.
        assertEquals(64, login(player).y());
        assertTrue(player.x > 9 && player.x < 14);
        fill(world, Blocks.f_49990_, 10, 59, 12, 63, 1);
        // The pond is now five deep (y 59 to 63); with shore spawns off, a new player stays at
        // SPAWN.
        with(ModConfig.SPAWN_ALLOW_SHORE, false, () -> assertEquals(SPAWN, loginNew()));
        // Shore spawns are allowed again here, but a radius of 8 around the spawn does not reach
        // the pond at x 10.
        with(ModConfig.SPAWN_SEARCH_RADIUS, 8, () -> assertEquals(SPAWN, loginNew()));
        fill(world, Blocks.STONE, 10, 59, 12, 60, 1);
        // The pond is three deep again (y 61 to 63), and with a minimum depth of 3 the player ends
        // at y 64, not at the y 62 that the defaults gave.
        with(ModConfig.SPAWN_MIN_WATER_DEPTH, 3, () -> assertEquals(64, loginNew().y()));
        with(ModConfig.SPAWN_NEAR_WATER, false, () -> assertEquals(SPAWN, loginNew()));
        ServerLevel nether = new ServerLevel(new ResourceKey("the_nether"));
        fill(nether, Blocks.f_49990_, -2, 61, 2, 63, 2);
        // Water all around the spawn in a dimension other than the overworld still leaves the
        // player at SPAWN.
        assertEquals(SPAWN, login(at(nether, UUID.randomUUID())));
    }

    @Test
    void respawnAtWorldSpawnMovesToWater() {
        pondWorld(3);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        assertEquals(62, player.m_20183_().y());
        player.m_6034_(5.5, 64, 0.5);
        post(new PlayerEvent.PlayerRespawnEvent(player));
        // Off the world spawn block, respawning leaves the position alone: (5.5, 64, 0.5) floors
        // to (5, 64, 0).
        assertEquals(new BlockPos(5, 64, 0), player.m_20183_());
    }

    @Test
    void hudShowsMoistureWhenNotFull() {
        LocalPlayer p = clientPlayer();
        // At full moisture nothing is drawn.
        assertEquals(0, hud().getRGB(123, 192));
        tick(p, 30); // 70 of 100 left: 7 of 10 segments, from x 123, 8 wide, at y 192
        BufferedImage screen = hud();
        // The seventh segment, from x 171, is filled, and the eighth, from x 179, is drawn in the
        // empty colour.
        assertEquals(0xFF2EA9FF, screen.getRGB(123 + 6 * 8, 192));
        assertEquals(0xFF3E3E3E, screen.getRGB(123 + 7 * 8, 192));
        Minecraft.m_91087_().f_91066_.f_92062_ = true;
        assertEquals(0, hud().getRGB(123, 192));
        // Set back by hand, since a failing assert above would leave the HUD hidden for the tests
        // that follow.
        Minecraft.m_91087_().f_91066_.f_92062_ = false;
    }

    @Test
    void fishVisionClearsTheFogWithEyesInWater() {
        LocalPlayer p = clientPlayer();
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(1, 24);
        // The player's eyes are dry, so the event is not cancelled and the far plane keeps its 24.
        assertFalse(post(fog));
        assertEquals(24, fog.getFarPlaneDistance());
        // Puts water in the block above the feet, which the player stub treats as eyes in water.
        p.m_9236_().m_46597_(p.m_20183_().m_7494_(), Blocks.f_49990_.m_49966_());
        assertTrue(post(fog));
        assertEquals(0, fog.getNearPlaneDistance());
        assertEquals(192, fog.getFarPlaneDistance());
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.2F, 0.8F, 0.4F);
        // Posted while the eyes are still in water; the expected channels follow.
        post(color);
        assertEquals(0.27F, color.getRed(), 1e-6);
        assertEquals(1, color.getGreen());
        assertEquals(0.58F, color.getBlue(), 1e-6);
    }
}
