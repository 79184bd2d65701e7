/*
 * A monster that takes damage only in narrow cases and stops moving while a player looks at it.
 * Every base tick it calls Scp173Movement.execute. That method runs a server command setting NoAI
 * on this entity when the nearest player's gaze meets its eyes, then queues a command one tick
 * later that clears NoAI on the nearest scp_173. The damaged tick counter and the persistent
 * "hurt" flag together limit how often damage that bypasses invulnerability can land. Spawn
 * finalisation resets both.
 */
package com.example.scp_origin.entities;

import com.example.scp_origin.Scp_origin;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class SCP173Entity extends Monster {
	public SCP173Entity(EntityType<? extends Monster> type, Level world) {
		super(type, world);

		this.m_21557_(false);
	}
	/**
	 * Counts ticks. m_8119_ raises it by one every tick, and it is set back to 0 on spawn and
	 * whenever a gated hit lands.
	 */
	public int damaged;
	protected void m_8099_() {

		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			// Squares this mob's m_20205_ value and adds the target's. With values 0.7 and 0.6 the
			// result is 0.49 + 0.6 = 1.09.
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
		// The true argument makes the goal require sight of the target, and the LivingEntity class
		// lets any living entity be chosen.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, LivingEntity.class, true));
	}
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingData, @Nullable CompoundTag tag) {

		// Clearing the flag makes the first bypassing hit after spawn land without waiting on the
		// counter.
		this.getPersistentData().m_128379_("hurt",false);
		this.damaged = 0;
		return super.m_6518_(world, difficulty, reason, livingData, tag);
	}
	// Ordinary damage only lands from a living attacker holding a tool able to mine stone;
	// invulnerability-bypassing damage lands once, then at most every 10 ticks.
	public boolean m_6469_(DamageSource source, float amount) {
		Entity entity = source.m_7639_();
		if (!source.m_19378_()) {
			// Damage with no living source entity, or with m_19360_ set, is refused here whatever
			// the amount.
			if (entity instanceof LivingEntity mob && !source.m_19360_()) {
				if (mob.m_21205_().m_41735_(Blocks.f_50089_.m_49966_())) {
					return super.m_6469_(source, amount);
				}
				return false;
			}
			return false;
		}
		// Trace from spawn: a hit at tick 3 lands and sets "hurt" but leaves damaged at 3. A hit
		// at tick 8 sees 8 and is refused. A hit at tick 12 sees 12, so it lands and resets
		// damaged to 0.
		if(this.getPersistentData().m_128471_("hurt")){
			if(this.damaged>=10){
				this.damaged = 0;
				return super.m_6469_(source, amount);
			}else{
				return false;
			}
		}else{
			this.getPersistentData().m_128379_("hurt",true);
			return super.m_6469_(source, amount);

		}
	}
	public void m_8119_(){
		// Incremented before super runs, so the counter advances even on ticks where the rest of
		// the tick logic returns early.
		this.damaged++;
		super.m_8119_();

	}
	/**
	 * Runs on both sides; execute itself limits the commands to the server.
	 */
	public void m_6075_(){
		super.m_6075_();
		SCP173Entity.Scp173Movement.execute(this.f_19853_,this);
	}
	/**
	 * Returns false for every distance passed.
	 */
	public boolean m_6785_(double distance) {
		return false;
	}

	/**
	 * The location has no namespace, so it resolves under "minecraft". The sound plays at volume
	 * 0.3 and pitch 1.0 whatever block is stepped on.
	 */
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.grindstone.use")), 0.3F, 1.0F);
	}
	protected SoundEvent m_7975_(DamageSource damageSource) {
		return SoundEvents.f_12446_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_12555_;
	}

	public boolean m_5829_() {
		return true;
	}
	public static AttributeSupplier setAttributes() {

		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 300.0).m_22268_(Attributes.f_22279_, 0.6).m_22268_(Attributes.f_22278_,1.0).m_22268_(
				Attributes.f_22282_,2.0).m_22268_(Attributes.f_22277_,64.0).m_22268_(Attributes.f_22281_,100.0).m_22265_();
	}
	public class Scp173Movement {
		// Disables the AI of this SCP-173 while a player looks at it, and re-enables it one tick later.
		public static void execute(LevelAccessor world, Entity entity) {
			// A null entity returns before either command is built or any work is queued.
			if (entity == null)
				return;
			if (!entity.f_19853_.f_46443_ && entity.m_20194_() != null) {
				// The command runs at permission level 4 from this entity's position and
				// rotation, so @p is the player nearest this entity, if within 100 blocks. It
				// checks whether the point 1 block along that player's gaze lies within 0.35 of
				// the point 1 block towards this entity's eyes. If so, it sets NoAI on this
				// entity.
				entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel)entity.f_19853_ : null, 4, entity.m_7755_().getString(),
						entity.m_5446_(), entity.f_19853_.m_7654_(), entity), "execute as @p[distance=..100] at @s anchored eyes facing entity " + entity.m_20149_() + " eyes anchored feet positioned ^ ^ ^1 rotated as @s positioned ^ ^ ^-1 if entity @s[distance=..0.35] run data merge entity " + entity.m_20149_() + " {NoAI:1b}");
			}
			// Queued whether or not the first command ran, so the lambda repeats the server-side
			// check when it runs a tick later. The selector sorts by distance from this entity's
			// position, where this entity itself sits at distance 0.
			Scp_origin.queueServerWork(1, () -> {
				if (!entity.f_19853_.f_46443_ && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel)entity.f_19853_ : null, 4, entity.m_7755_().getString(),
							entity.m_5446_(), entity.f_19853_.m_7654_(), entity), "data merge entity @e[type=scp_origin:scp_173,limit=1,sort=nearest] {NoAI:0b}");
			});
		}
	}
}
