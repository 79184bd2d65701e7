// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSource {
    public static final DamageSource f_19315_ = new DamageSource(null), f_19310_ = new DamageSource(null), f_19314_ = new DamageSource(null), f_146701_ = new DamageSource(null), f_19325_ = new DamageSource(null), f_19317_ = new DamageSource(null).m_19380_();
    private final Entity entity;
    private boolean bypassInvulnerability, projectile;
    public DamageSource(Entity entity) { this.entity = entity; }
    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource(mob); }
    public Entity m_7639_() { return entity; }
    public boolean m_19378_() { return bypassInvulnerability; }
    public boolean m_19360_() { return projectile; }
    public DamageSource m_19380_() { bypassInvulnerability = true; return this; }
    public DamageSource m_19366_() { projectile = true; return this; }
}
