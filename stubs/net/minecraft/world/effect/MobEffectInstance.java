// Minecraft stand-in.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    /**
     * Duration and amplifier are dropped.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this.effect = effect; }
    public MobEffect m_19544_() { return effect; }
}
