// Minecraft stand-in.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    public int f_21364_;
    private boolean noAi, aggressive;
    private LivingEntity target;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (!level.f_46443_) m_8099_(); }
    protected void m_8099_() {}
    public static AttributeSupplier.Builder m_21552_() { return new AttributeSupplier.Builder(); }
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }
    public void m_21557_(boolean value) { noAi = value; }
    public boolean m_21525_() { return noAi; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity value) { target = value; }
    public void m_21561_(boolean value) { aggressive = value; }
    public boolean m_5912_() { return aggressive; }
    /**
     * Only deals attack damage; no knockback or enchantment effects as in Minecraft.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(DamageSource.m_19370_(this), (float) m_21133_(Attributes.f_22281_)); }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    @Override
    public void m_8107_() { super.m_8107_(); if (!noAi) { f_21346_.m_25373_(); f_21345_.m_25373_(); } }
}
