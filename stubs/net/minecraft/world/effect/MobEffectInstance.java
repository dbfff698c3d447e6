// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    /**
     * The three flags are dropped here; the game keeps them for particles and the icon.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect effect() { return effect; }
    public int m_19557_() { return duration; } // getDuration
    public int m_19564_() { return amplifier; } // getAmplifier

    /** Counts down one tick; false once the effect has ended. */
    public boolean tick() { return --duration > 0; }

    @Override
    public String toString() { return effect.name() + " " + amplifier + " (" + duration + " ticks)"; }
}
