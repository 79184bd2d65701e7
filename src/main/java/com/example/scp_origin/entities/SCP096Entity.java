/*
 * A monster whose behaviour depends on two boolean flags, "angry" and "scream", kept in its
 * persistent data. Spawn finalisation sets both flags false. While it is angry and not screaming,
 * it may chase and strike its target and break blocks it collides with. Every tick it chooses run
 * or passive-idle animation from the flags and its movement. isLookingAtMe tests whether a
 * player's gaze points at it within a cone that narrows with distance.
 */
package com.example.scp_origin.entities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class SCP096Entity extends Monster{
    /**
     * Each state is started with the tick count f_19797_ and stopped in m_8119_ or
     * setupAnimationNonFlyingStates.
     */
    public final AnimationState passiveidleAnimationState = new AnimationState();
    public final AnimationState aggressiveidleAnimationState = new AnimationState();
    public final AnimationState runAnimationState = new AnimationState();
    public final AnimationState screamAnimationState = new AnimationState();
    public SCP096Entity(EntityType<? extends Monster> type , Level world){
        super(type,world);
    }

    /**
     * The attack and approach goals run only while the flags read angry and not screaming. The
     * retaliation goal always runs.
     */
    protected void m_8099_() {

        // The reach override returns a fixed 7.0 whatever entity is passed, so the reach does not
        // depend on the target's size.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.1, false) {
            protected double m_6639_(@NotNull LivingEntity entity) {
                return 7.0;
            }
            public boolean m_8036_() {
                return SCP096Entity.this.isAngryNotScreaming() && super.m_8036_();
            }
        });
        // Speed factor 0.9 and a range of 32.0, gated by the same flag check as the attack goal.
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F) {
            public boolean m_8036_() {
                return SCP096Entity.this.isAngryNotScreaming() && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }
    /**
     * Both flags are read afresh from persistent data on every call, so a change to either one
     * takes effect on the next goal check or tick.
     */
    private boolean isAngryNotScreaming(){
        return this.getPersistentData().m_128471_("angry")&&!this.getPersistentData().m_128471_("scream");
    }

    /**
     * The flags are written after super returns, so a newly spawned entity starts calm with both
     * flags false.
     */
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        this.getPersistentData().m_128379_("scream", false);
        this.getPersistentData().m_128379_("angry", false);
        return retval;
    }
    public void m_8107_(){
        super.m_8107_();
        // The alive check, the flag check, f_19862_ and the mob-griefing event are tested in that
        // order, so the event fires only once the cheaper checks pass.
        if(this.m_6084_()&&this.isAngryNotScreaming()){
            if(this.f_19862_&& ForgeEventFactory.getMobGriefingEvent(this.f_19853_,this)){
                boolean flag = false;
                // The box grows by 0.2 on every horizontal side so that touching blocks, but not the
                // floor, are included. Each bound is floored to a block coordinate, e.g. a minimum x
                // of 3.9 becomes 3.
                AABB aabb = this.m_20191_().m_82377_(0.2,0.0,0.2);
                for(BlockPos blockpos: BlockPos.m_121976_(Mth.m_14107_(aabb.f_82288_),Mth.m_14107_(aabb.f_82289_),Mth.m_14107_(aabb.f_82290_),Mth.m_14107_(aabb.f_82291_),Mth.m_14107_(aabb.f_82292_),Mth.m_14107_(aabb.f_82293_))){
                    BlockState blockstate = this.f_19853_.m_8055_(blockpos);
                    // Unbreakable blocks have a negative destroy speed and are skipped.
                    if(blockstate.m_60800_(this.f_19853_,blockpos)>=0.0F){
                        // The destroy call is on the left of || so that it runs for every block;
                        // with the operands reversed, the short-circuit would stop breaking after
                        // the first block that broke.
                        flag = this.f_19853_.m_46953_(blockpos,true,this) || flag;
                    }
                }
                // If nothing broke and f_19861_ holds, m_6135_ is called instead, so a blocked
                // entity on the ground still gets a move.
                if(!flag&&this.f_19861_){
                    this.m_6135_();
                }
            }
        }
    }
    private boolean isMovingOnLand(){
        // A velocity m_165925_ above 1.0E-6 counts as moving, so tiny drift still reads as
        // standing still.
        return this.f_19861_&&this.m_20184_().m_165925_()>1.0E-6&&!this.m_20072_();
    }
    public void m_8119_(){
        // This block runs only when the level's f_46443_ flag is set, while the block after it
        // runs either way.
        if (this.f_19853_.f_46443_) {
        if(!this.getPersistentData().m_128471_("scream")&&!this.getPersistentData().m_128471_("angry")) {
            this.setupAnimationNonFlyingStates();
        } else if (this.isAngryNotScreaming()) {
            aggressiveidleAnimationState.m_216982_(this.f_19797_);
        }
        }

        // With both flags false, run and passive idle exclude each other. When either flag is set,
        // neither is touched here and both keep their last state.
        if(!this.getPersistentData().m_128471_("scream")&&!this.getPersistentData().m_128471_("angry")){
            if(this.isMovingOnLand()){
                runAnimationState.m_216982_(this.f_19797_);
                passiveidleAnimationState.m_216973_();
            }else{
                runAnimationState.m_216973_();
                passiveidleAnimationState.m_216982_(this.f_19797_);
            }
        }
        super.m_8119_();
    }
    /**
     * Reads the run state before the block above updates it this tick, so it sees last tick's
     * value.
     */
    private void setupAnimationNonFlyingStates(){
        if(this.m_20096_()&&!this.runAnimationState.m_216984_()){
            this.passiveidleAnimationState.m_216982_(this.f_19797_);

        }else{
            this.passiveidleAnimationState.m_216973_();
        }
    }
    /**
     * look and toEntity are unit vectors, so dot is the cosine of the angle between them. The
     * threshold loosens as the entity gets closer: at distance 5 it is 1 - 0.005 = 0.995, and at
     * distance 25 it is 0.999. Line of sight is checked only after the angle passes.
     */
    boolean isLookingAtMe(Player player){
        Vec3 look = player.m_20252_(1.0F).m_82541_();
        Vec3 toEntity = new Vec3(this.m_20185_() - player.m_20185_(),this.m_20188_() -player.m_20188_(),this.m_20189_()-player.m_20189_());
        double distance = toEntity.m_82553_();
        toEntity = toEntity.m_82541_();
        double dot = look.m_82526_(toEntity);
        return dot>1.0-0.025/distance&&player.m_142582_(this);
    }
    public static AttributeSupplier setAttributes(){
        return Mob.m_21552_().m_22268_(Attributes.f_22276_,1500.0).m_22268_(Attributes.f_22279_,0.8).m_22268_(Attributes.f_22281_,40.0).m_22265_();
    }
    /**
     * Queries for f_22276_ return 1500.0, the same value set in setAttributes, no matter what the
     * attribute map holds. Every other attribute is read from the map.
     */
    public double m_21133_(Attribute attribute) {
        if (attribute == Attributes.f_22276_) {
            return 1500.0;
        } else {
            return this.m_21204_().m_22181_(attribute);
        }
    }
}
