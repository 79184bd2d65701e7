/*
 * Defines a large hostile mob whose synced size drives its scale, step height, speed, attack
 * damage, experience reward and sound volume. Size grows by one on each landed attack and shrinks
 * by one on each accepted hit. The tick method drives shared counters: a long stretch without
 * attacking leads to a roar that hurts and weakens nearby living entities. Reaching zero health
 * starts a timed revive that spends one of the five lives given at spawn, and running out of lives
 * ends in an explosion. Clients get animations through entity event bytes 4, 5 and 6, while roar,
 * hurt and isReviving live in the persistent data tag and lives, size and wasSpawned go to the
 * save tag.
 */
package com.example.scp_origin.entities;

import com.example.scp_origin.events.CameraShakeEvent;
import com.example.scp_origin.events.CustomMathHelper;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class SCP682Entity extends Monster {
    /**
     * Synced size, defined with a default of 1 and clamped to 1..1000 by setSize; every
     * size-derived stat reads it.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(SCP682Entity.class, EntityDataSerializers.f_135028_);
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState roarAnimationState = new AnimationState();
    public final AnimationState reviveAnimationState = new AnimationState();
    private List<Entity> capturedEntities;
    private boolean wasSpawned;
    private int attackTick;
    private int maxAttackTick = 20;
    /**
     * Ticks since the last roar ended or the last landed attack; at 200, with the mob aggressive,
     * a roar begins.
     */
    public int elapsedTime = 0;
    /**
     * damaged counts ticks since the last accepted hit and gates further hits to one per 10 ticks;
     * defaultSize records the size set at spawn.
     */
    public int defaultSize, damaged;

    @SuppressWarnings("unchecked")
    @Override
    protected void m_8099_() {
        // The anonymous subclass replaces the reach test that decides when the melee goal may
        // strike.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            protected double m_6639_(LivingEntity p_25556_) {
                // While not swinging, reach is infinite if CustomMathHelper.isEntityInBox passes
                // with 1.3. Otherwise it is the sum of both squared widths, so widths 3 and 0.6
                // give 9 + 0.36 = 9.36, about 3.06 blocks. During a swing reach is -1, which no
                // squared distance can meet, so the next hit waits for the swing to end.
                if (!this.f_25540_.f_20911_) {
                    return CustomMathHelper.isEntityInBox(p_25556_, this.f_25540_, 1.3D) ? Double.POSITIVE_INFINITY : this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + p_25556_.m_20205_() * p_25556_.m_20205_();
                } else {
                    return -1.0D;
                }
            }
        });
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9D, 32.0F));

        // Retaliation outranks general targeting; the nearest-target goal at priority 3 accepts
        // any living entity and checks line of sight.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this ));

        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, true));
    }

    protected double getAttackReachSqr(LivingEntity p_25556_) {
        return CustomMathHelper.isEntityInBox(p_25556_, this, 1.0D) ? Double.POSITIVE_INFINITY : this.m_20205_() * this.m_20205_() + p_25556_.m_20205_() * p_25556_.m_20205_();
    }
    /**
     * Starts the matching animation when the server broadcasts byte 4 (attack), 5 (roar) or 6
     * (revive); every byte is still passed to the superclass.
     */
    @Override
    public void m_7822_(byte indicator) {
        if (indicator == 4) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        }

        if (indicator == 5) {
            this.roarAnimationState.m_216977_(this.f_19797_);
        }

        if (indicator == 6) {
            this.reviveAnimationState.m_216977_(this.f_19797_);
        }
        super.m_7822_(indicator);
    }
    /**
     * Adds size divided by 10 in integer arithmetic, so size 60 adds 6 while sizes below 10 add
     * nothing.
     */
    @Override
    protected float m_6121_() {
        return super.m_6121_() + this.getSize() / 10;
    }
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128379_("wasSpawned", this.wasSpawned);
        // Size is stored minus one and read back plus one, so a save and load round trip restores
        // the same size.
        nbt.m_128405_("Size", this.getSize() - 1);
        nbt.m_128405_("Lives", this.lives);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ID_SIZE, 1);
    }
    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // The client gets a new size through this update, so its box is rescaled here too.
        if (ID_SIZE.equals(accessor)) {
            this.m_6210_();
        }
        super.m_7350_(accessor);
    }
    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.wasSpawned = nbt.m_128471_("wasSpawned");
        // Loading goes through setSize so speed, damage, step height and the box are recomputed,
        // not only the synced value.
        this.setSize(nbt.m_128451_("Size") + 1, !this.wasSpawned);
        this.lives = nbt.m_128451_("Lives");
    }

    public SCP682Entity(EntityType<? extends Monster> type, Level world) {
        super(type, world);
    }
    public int maxStepTick = (int) (10 - getSize() * 0.1), stepTick, roarTime, lives, reviveTimer, getBossHealthInt, healthSet, bossHealth, elapsedTimeAfterSpawing;

    /**
     * Spawn sets size 60 and five lives, and clears the roar, hurt and revive flags before the
     * superclass runs. Size 60 gives a scale of 0.4 + 60/30 = 2.4 and 15 + 60 × 5 = 315
     * experience.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance pDifficulty, MobSpawnType reason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        this.setSize(60, true);
        this.defaultSize = this.getSize();
        this.elapsedTimeAfterSpawing = 0;
        this.elapsedTime = 0;
        this.roarTime = 0;
        this.lives = 5;
        this.reviveTimer = 0;
        this.getPersistentData().m_128379_("setHealth", false);
        this.getPersistentData().m_128379_("isReviving", false);
        this.getPersistentData().m_128379_("alive",true);
        this.getPersistentData().m_128379_("roar", false);
        this.getPersistentData().m_128379_("hurt",false);
        this.damaged = 0;
        return super.m_6518_(world, pDifficulty, reason, entityData, entityNbt);
    }

    /**
     * Always false, so zero health is left to the revive sequence in the tick method.
     */
    @Override
    public boolean m_21224_() {
        return false;
    }

    @Override
    public void m_8119_() {
        // The idle animation runs on the client only while grounded and not walking, and is left
        // untouched during a revive.
        if (!this.getPersistentData().m_128471_("isReviving")) {
            if (this.f_19853_.m_5776_()) {
                if (this.m_20096_() && !this.walkAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216982_(this.f_19797_);
                } else {
                    this.idleAnimationState.m_216973_();
                }
            }
        }
        // The roar starts after 200 ticks, fires its effects when roarTime reaches 8, and ends at
        // 110 by resetting both counters, so the next roar needs another 200 ticks.
        if (this.m_5912_() && !this.getPersistentData().m_128471_("isReviving")) {
            if (!this.getPersistentData().m_128471_("roar") && this.elapsedTime >= 200) {
                this.elapsedTime = 0;
                this.roarTime = 0;
                this.getPersistentData().m_128379_("roar", true);
                this.f_19853_.m_7605_(this, (byte) 5);
            }
            if (this.getPersistentData().m_128471_("roar") && this.roarTime == 8) {
                // Shake values grow with size; at size 60 the float is 0.008 + 0.006 = 0.014 and
                // the int is 30 + 0.6 truncated to 30.
                CameraShakeEvent.shake(this.f_19853_, 250, (float) (0.008F + (this.getSize() * 0.0001)), this.m_20183_(), (int) (30 + (this.getSize() * 0.01)));
                SCP682EntityRoarEvent.execute(this.f_19853_, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
                this.m_5496_(SoundEvents.f_12363_, 3.0f, 1.0f);
            }
            if (this.getPersistentData().m_128471_("roar") && this.roarTime >= 110) {
                this.getPersistentData().m_128379_("roar", false);
                this.roarTime = 0;
                this.elapsedTime = 0;
            }
        }
        // Server-side regeneration of 5 health on every tick count divisible by 10.
        if (!this.f_19853_.f_46443_) {
            if (this.f_19797_ % 10 == 0) {
                this.m_5634_(5);
            }
        }
        if (!this.getPersistentData().m_128471_("isReviving")) {
            if (this.isMovingOnLand()) {
                this.walkAnimationState.m_216982_(this.f_19797_);
            } else {
                this.walkAnimationState.m_216973_();
            }
        } else {
            this.walkAnimationState.m_216973_();
        }
        // Counters advance before the revive checks below, so a revive started on this tick
        // reaches reviveTimer 1 on the next tick.
        this.stepTick++;

        if (this.getPersistentData().m_128471_("roar")) {
            this.roarTime++;
        } else {
            this.roarTime = 0;
        }

        this.healthSet++;
        this.elapsedTime++;
        this.elapsedTimeAfterSpawing++;
        this.damaged++;
        this.reviveTimer++;
        // At zero health a life is spent and the revive sequence starts instead of dying
        if (!this.getPersistentData().m_128471_("isReviving")) {
            // Tests for exactly zero health. Hurt rejects all damage while reviving, so each
            // revive spends just one life.
            if (this.m_21223_() == 0) {
                this.getPersistentData().m_128379_("isReviving", true);
                this.reviveTimer = 0;
                this.lives--;
            }
        }
        // Lives are decremented on entry, so from five the first four zero-health moments revive
        // and the fifth, with lives at 0, explodes. After kill, lives drops to -1 and also
        // explodes.
        if (this.getPersistentData().m_128471_("isReviving") && this.reviveTimer == 1) {
            if (this.lives > 0) {
                // The flag set here at revive start is cleared again at reviveTimer 320.
                this.m_21557_(true);
                this.f_19853_.m_7605_(this, (byte) 6);
            } else {
                this.explode682();
            }
        }
        if (this.getPersistentData().m_128471_("isReviving") && this.reviveTimer == 3) {
            CameraShakeEvent.shake(this.f_19853_, 100, (float) (0.002F + (this.getSize() * 0.0001)), this.m_20183_(), (int) (10 + (this.getSize() * 0.01)));
        }
        if (this.getPersistentData().m_128471_("isReviving") && this.reviveTimer == 240) {
            CameraShakeEvent.shake(this.f_19853_, 280, (float) (0.008F + (this.getSize() * 0.0001)), this.m_20183_(), (int) (30 + (this.getSize() * 0.01)));
            this.m_5496_(SoundEvents.f_12363_, 5.0f, 1.0f);
        }
        // Health is restored one tick before the flag clears. Clearing first would leave health at
        // zero, so the check above would start another revive and spend another life.
        if (this.getPersistentData().m_128471_("isReviving") && this.reviveTimer == 319) {
            this.m_21153_(this.m_21233_());
        }
        if (this.getPersistentData().m_128471_("isReviving") && this.reviveTimer == 320) {
            this.reviveTimer = 0;
            this.m_21557_(false);
            this.getPersistentData().m_128379_("isReviving", false);
        }
        super.m_8119_();
    }

    /**
     * Five damage sources are rejected outright. Outside a revive, the first hit is always taken
     * and sets the hurt flag. Each accepted hit shrinks size by one and is scaled to 13%, so 100
     * becomes 13.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (source == DamageSource.f_19315_)
            return false;
        if (source == DamageSource.f_19310_)
            return false;
        if (source == DamageSource.f_19314_)
            return false;
        if (source == DamageSource.f_146701_)
            return false;
        if (source == DamageSource.f_19325_)
            return false;
        // After the first hit, damage is only taken every 10 ticks and always reduced
        if (!this.getPersistentData().m_128471_("isReviving")) {
            if (this.getPersistentData().m_128471_("hurt")) {
                if (this.damaged >= 10) {
                    this.damaged = 0;
                    this.setSize(this.getSize() - 1, false);
                    return super.m_6469_(source, (float) (amount * 0.13));
                } else {
                    return false;
                }
            } else {
                this.getPersistentData().m_128379_("hurt",true);
                this.setSize(this.getSize() - 1, false);
                return super.m_6469_(source, (float) (amount * 0.13));
            }
        } else {
            return false;
        }
    }

    /**
     * Reads the synced value, so server and client see the same size.
     */
    public int getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }
    /**
     * Scale grows linearly with size: size 1 gives about 0.433 and size 60 gives 2.4.
     */
    @Override
    public float m_6134_() {
        return 0.4F + this.getSize() / 30.0F;
    }
    /**
     * Clamps to 1..1000, then recomputes the dependent values; resetHealth is not read here. At
     * size 60 (square root about 7.75), step height is 1 + 2.32 = 3.32, base speed is 0.22 + 0.077
     * ≈ 0.297, base attack damage is 60^0.65 × 1.3 + 3 ≈ 21.6 and experience is 315.
     */
    public void setSize(int pSize,boolean resetHealth) {
        int size = Mth.m_14045_(pSize, 1, 1000);
        this.f_19804_.m_135381_(ID_SIZE, size);
        this.f_19793_ = 1.0F + (float) (Math.pow(size,0.5) * 0.3);
        // Position is reapplied and dimensions refreshed so the bounding box follows the new size
        // at once.
        this.m_20090_();
        this.m_6210_();
        this.m_21051_(Attributes.f_22279_).m_22100_(0.22 + (0.01 * Math.pow(size, 0.5)));
        this.m_21051_(Attributes.f_22281_).m_22100_((Math.pow(size, 0.65) * 1.3) + 3);
        this.f_21364_ = 15 + size * 5;

    }
    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }
    /**
     * Registered defaults for the type. setSize overwrites the movement speed and attack damage
     * bases whenever size changes, and max health always reads as 2000 through the getter override
     * below.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 2000.0).m_22268_(Attributes.f_22279_, 0.005).m_22268_(Attributes.f_22277_, 300.0).m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22281_, 300.0).m_22265_();    }

    /**
     * Outside a roar, each call grows size by one (capped at 1000), plays the attack animation on
     * clients and restarts the roar countdown. During a roar the attack is refused.
     */
    @Override
    public boolean m_7327_(Entity pEntity) {
        if (!this.getPersistentData().m_128471_("roar")) {
            this.setSize(this.getSize() + 1, false);
            this.f_19853_.m_7605_(this, (byte) 4);
            this.elapsedTime = 0;
            return super.m_7327_(pEntity);
        } else {
            return false;
        }
    }


    /**
     * Walking means on the ground, with squared horizontal speed above 1e-6, and not in water.
     */
    private boolean isMovingOnLand () {
        return this.f_19861_ && this.m_20184_().m_165925_() > 1.0E-6D && !this.m_20072_();
    }

    /**
     * Returns false whatever distance is passed in; the next method likewise always returns false.
     */
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_6084_()) {
            return;
        }
        // Breaks fire and soft blocks it collides with horizontally, not the floor below it
        if (this.f_19862_ && ForgeEventFactory.getMobGriefingEvent(this.f_19853_, this)) {
            boolean flag = false;
            // The box grows 0.2 only sideways, and every block position it covers is checked. Fire
            // blocks and any block with explosion resistance up to 3 are destroyed with drops. If
            // none broke and the mob is grounded, it jumps.
            AABB aabb = this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D);

            for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_), Mth.m_14107_(aabb.f_82289_), Mth.m_14107_(aabb.f_82290_), Mth.m_14107_(aabb.f_82291_), Mth.m_14107_(aabb.f_82292_), Mth.m_14107_(aabb.f_82293_))) {
                BlockState blockstate = this.f_19853_.m_8055_(blockpos);
                Block block = blockstate.m_60734_();
                if (block instanceof FireBlock) {
                    flag = this.f_19853_.m_46953_(blockpos, true, this) || flag;
                }
                if (block.m_7325_() <= 3.0f) {
                    flag = this.f_19853_.m_46953_(blockpos, true, this) || flag;
                }
            }
            if (!flag && this.f_19861_) {
                this.m_6135_();
            }
        }
    }
    /**
     * Max health is always reported as 2000, whatever the modifiers; other attributes come from
     * the attribute map.
     */
    @Override
    public double m_21133_(Attribute attribute) {
        if (attribute == Attributes.f_22276_) {
            return 2000.0;
        }
        return this.m_21204_().m_22181_(attribute);
    }

    /**
     * Finds every entity within 30 blocks on each axis of the given point, nearest first. Each
     * living one that is neither the caller nor another SCP682Entity gets two effects for 100
     * ticks at amplifiers 4 and 2, plus 10 damage credited to the caller.
     */
    public class SCP682EntityRoarEvent {
        public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
            if (entity == null)
                return;
            Vec3 center = new Vec3(x, y, z);
            List<Entity> entities = world
                    .m_6443_(Entity.class, new AABB(center, center).m_82400_(30), e -> true).stream()
                    .sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
                    .collect(Collectors.toList());
            for (Entity target : entities) {
                if (target != entity) {
                    if (!(target instanceof SCP682Entity) && target instanceof LivingEntity livingTarget) {
                        livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 4));
                        livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 2));
                        target.m_6469_(DamageSource.m_19370_((LivingEntity) entity), 10);
                    }
                }
            }
        }
    }

    /**
     * Final death, on the server only. It sets off a power-2 explosion that breaks blocks only
     * when mob griefing is allowed, plays a last shake and removes the entity. It then shows a
     * title to every player through a level-4 command source placed at the mob.
     */
    private void explode682() {
        if (!this.f_19853_.f_46443_) {
            Explosion.BlockInteraction explosionInteraction =
                    ForgeEventFactory.getMobGriefingEvent(f_19853_, this) ? Explosion.BlockInteraction.DESTROY : Explosion.BlockInteraction.NONE;
            this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, explosionInteraction);
            CameraShakeEvent.shake(this.f_19853_, 150, (float) (0.01F + (this.getSize() * 0.0001)), this.m_20183_(), (int) (30 + (this.getSize() * 0.01)));
            this.m_146870_();
            this.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, this.m_20182_(), this.m_20155_(), this.f_19853_ instanceof ServerLevel ? (ServerLevel) this.f_19853_ : null, 4, this.m_7755_().getString(), this.m_5446_(), this.f_19853_.m_7654_(), this), "/title @e[type=player] title {\"text\":\"682 FINALLY DIED\",\"bold\":true,\"italic\":true}");
        }
    }
    /**
     * Zeroing lives first means the next zero-health check drops them below one and ends in the
     * explosion rather than a revive.
     */
    @Override
    public void m_6074_() {
        this.lives = 0;
        super.m_6074_();
    }
}
