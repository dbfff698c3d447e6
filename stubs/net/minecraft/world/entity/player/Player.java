// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player {
    protected Level level;
    private final UUID uuid;
    public double x, y, z;
    public float yRot, xRot, health = 20, exhaustion;
    public boolean creative, spectator, onGround = true;
    public int air = 300;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private final RandomSource random = new RandomSource();
    public boolean f_19812_; // hasImpulse

    public Player(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }

    /**
     * Only posts the two tick phases around an effect countdown, so air, health and movement
     * change only through handlers or direct writes; Minecraft's tick also moves the player and
     * updates air.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        effects.values().removeIf(e -> !e.tick());
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public Level m_9236_() { return level; } // level
    public UUID m_20148_() { return uuid; } // getUUID
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public boolean m_7500_() { return creative; } // isCreative
    public boolean m_5833_() { return spectator; } // isSpectator
    public boolean m_20096_() { return onGround; } // onGround
    public RandomSource m_217043_() { return random; } // getRandom
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPos
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // blockPosition

    public boolean m_20072_() { return waterAt(m_20183_()); } // isInWaterOrBubble
    public boolean m_5842_() { return waterAt(m_20183_().m_7494_()); } // isUnderWater
    public boolean m_204029_(TagKey fluid) { return fluid == FluidTags.f_13131_ && m_5842_(); } // isEyeInFluid
    private boolean waterAt(BlockPos pos) { return level.m_8055_(pos).m_60713_(Blocks.f_49990_); }

    public void m_20301_(int air) { this.air = air; } // setAirSupply
    public int m_6062_() { return 300; } // getMaxAirSupply
    public void m_36399_(float amount) { exhaustion += amount; } // causeFoodExhaustion
    public DamageSources m_269291_() { return new DamageSources(); } // damageSources
    /**
     * Subtracts without armour, invulnerability ticks or death, unlike Minecraft.
     */
    public boolean m_6469_(DamageSource source, float amount) { health -= amount; return true; } // hurt

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); } // getEffect
    /**
     * Replaces any existing instance, whereas Minecraft merges it into the stronger or longer one.
     */
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.effect(), e); return true; } // addEffect
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; } // removeEffect
    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); } // setDeltaMovement
}
