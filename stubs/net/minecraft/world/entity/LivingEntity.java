// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health;
    private LivingEntity lastHurtByMob;
    private int swingTime;
    public boolean f_20911_;
    public ItemStack mainHand = ItemStack.f_41583_;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); this.attributes = new AttributeMap(Objects.requireNonNull(EntityAttributeCreationEvent.SUPPLIERS.get(type), "no attributes for " + type.id)); this.health = m_21233_(); }
    public AttributeMap m_21204_() { return attributes; }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }
    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    /**
     * Takes the full amount with no armor and no hurt cooldown, unlike Minecraft.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { if (m_21224_()) return false; m_21153_(health - amount); if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker; SoundEvent sound = m_7975_(source); if (sound != null) m_5496_(sound, m_6121_(), 1); return true; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected float m_6121_() { return 1; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    @Override
    public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }
    /**
     * Replaces any existing instance of the effect instead of merging it as Minecraft does.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_21205_() { return mainHand; }
    /**
     * Only compares levels; no ray is cast as in Minecraft.
     */
    public boolean m_142582_(Entity entity) { return entity.f_19853_ == f_19853_; }
    protected void m_6135_() { m_20256_(new Vec3(m_20184_().f_82479_, 0.42, m_20184_().f_82481_)); }
    @Override
    public void m_8119_() { super.m_8119_(); m_8107_(); }
    /**
     * Removed on the first tick at zero health; Minecraft waits out a death animation.
     */
    @Override
    public void m_6075_() { super.m_6075_(); if (m_21224_()) m_146870_(); }
    public void m_8107_() { if (f_20911_ && ++swingTime >= 6) { f_20911_ = false; swingTime = 0; } }
}
