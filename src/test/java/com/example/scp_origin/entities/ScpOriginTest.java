/*
 * JUnit tests that load the mod once for the class in a static block, then give each test method a
 * fresh server and level, so the recorded events, sounds, explosions and commands start empty for
 * each test while the registries are shared. summon, player and tick match the example's helpers.
 * cameraJolt posts a camera-angle event starting from zero angles and returns the largest absolute
 * change. Many assertions pin exact tick counts, so a change in timing in the entity classes shows
 * up here as a failed count.
 */
package com.example.scp_origin.entities;

import static com.example.scp_origin.Init.ModEntityTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.scp_origin.Scp_origin;
import com.example.scp_origin.events.CameraShakeEvent;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ScpOriginTest {
    static {
        // A loading failure becomes ExceptionInInitializerError, so every test in the class fails
        // instead of running against unregistered types.
        try {
            ModLoader.load(Scp_origin.class, Dist.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * JUnit makes a new test instance for each method by default, so these fields give each test
     * its own server and level.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel(server);

    <T extends Mob> T summon(EntityType<T> type, double x) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, 0);
        level.m_7967_(mob);
        mob.m_6518_(level, null, MobSpawnType.COMMAND, null, null);
        return mob;
    }

    Player player(double x, double y) {
        Player player = EntityType.f_20532_.m_20615_(level);
        player.m_6034_(x, y, 0);
        level.m_7967_(player);
        return player;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    @Test
    void loadingRegistersTheThreeTypesWithAttributes() {
        for (String id : List.of("scp_682", "scp_173", "scp_096")) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("scp_origin", id));
            // Each type must be fire immune, have a tracking range of 300 and be able to create an
            // entity.
            assertTrue(type.fireImmune && type.trackingRange == 300 && type.m_20615_(level) != null);
        }
        assertEquals(List.of(1.0F, 0.7F, 2.3F, 0.6F), List.of(SCP_682.get().width, SCP_173.get().width, SCP_173.get().height, SCP_096.get().width));
        assertEquals(300, SCP_173.get().m_20615_(level).m_21233_());
    }

    @Test
    void scp682SpawnsAtSize60() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        // Spawn finalization gives size 60, 5 lives and 315 experience.
        assertEquals(List.of(60, 5, 315), List.of(scp.getSize(), scp.lives, scp.f_21364_));
        assertEquals(2.4, scp.m_20191_().f_82292_, 1e-6);
        // Speed is 0.22 + 0.01 × √size, about 0.2975 at size 60. The next line checks attack
        // damage as size^0.65 × 1.3 + 3, about 21.6 at size 60.
        assertEquals(0.22 + 0.01 * Math.sqrt(60), scp.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(Math.pow(60, 0.65) * 1.3 + 3, scp.m_21133_(Attributes.f_22281_), 1e-9);
    }

    @Test
    void scp682HitsWhatTouchesItsBoxGrownBy1point3() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        // The box top is 2.4, and growing it by 1.3 adds 0.36 on each side, up to 2.76. A player
        // standing at 2.9 misses; one at 2.6 is hit, which grows SCP-682 to 61 and records event
        // 4.
        Player player = player(0, 2.9);
        tick(1);
        assertEquals(20, player.m_21223_());
        player.m_6034_(0, 2.6, 0);
        tick(1);
        assertTrue(player.m_21223_() < 20);
        assertEquals(61, scp.getSize());
        assertEquals(List.of((byte) 4), level.events);
        SCP682Entity swinging = summon(SCP_682.get(), 20);
        Player near = player(21, 0);
        // Forcing the swing flag while a player stands beside it leaves the player at 20, so
        // swinging alone deals no damage.
        swinging.f_20911_ = true;
        tick(1);
        assertEquals(20, near.m_21223_());
        // With the roar flag set, m_7327_ on the player returns false and the size stays 60.
        swinging.getPersistentData().m_128379_("roar", true);
        assertFalse(swinging.m_7327_(near));
        assertEquals(60, swinging.getSize());
    }

    @Test
    void scp682DamageGate() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        // Fall damage and the four other built-in sources in this list must all be refused.
        for (DamageSource ignored : List.of(DamageSource.f_19315_, DamageSource.f_19310_, DamageSource.f_19314_, DamageSource.f_146701_, DamageSource.f_19325_)) {
            assertFalse(scp.m_6469_(ignored, 100));
        }
        DamageSource hit = new DamageSource(null);
        assertTrue(scp.m_6469_(hit, 100));
        // A landed hit leaves health at 1987 and lowers the size by one. An immediate second hit
        // is refused, one after 10 ticks lands, and while isReviving is set hits are refused even
        // after the pause.
        assertEquals(List.of(1987.0F, 59), List.of(scp.m_21223_(), scp.getSize()));
        assertFalse(scp.m_6469_(hit, 100));
        tick(10);
        assertTrue(scp.m_6469_(hit, 100));
        assertEquals(58, scp.getSize());
        scp.getPersistentData().m_128379_("isReviving", true);
        tick(10);
        assertFalse(scp.m_6469_(hit, 100));
    }

    @Test
    void scp682RegeneratesFiveEveryTenTicks() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        scp.m_6469_(new DamageSource(null), 100);
        tick(10);
        // Health is 5 above 1987 by tick 10 and another 5 above by tick 11.
        assertEquals(1992, scp.m_21223_());
        tick(1);
        assertEquals(1997, scp.m_21223_());
    }

    @Test
    void scp682RoarsAfter200IdleTicks() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        SCP682Entity other = summon(SCP_682.get(), -20);
        // This second SCP-682 has m_21557_(true) set; the last size check shows the roar does not
        // make it grow.
        other.m_21557_(true);
        Player player = player(10, 0);
        // No event through tick 200, event 5 by tick 208, then at tick 209 the player drops from
        // 20 to 10 health and gets both effects, one sound and a camera jolt.
        tick(200);
        assertEquals(List.of(), level.events);
        tick(8);
        assertEquals(List.of((byte) 5), level.events);
        assertEquals(20, player.m_21223_());
        tick(1);
        assertEquals(10, player.m_21223_());
        assertTrue(player.m_21023_(MobEffects.f_19597_) && player.m_21023_(MobEffects.f_19613_));
        assertEquals(List.of(SoundEvents.f_12363_), level.sounds);
        assertTrue(cameraJolt(player) > 0);
        assertEquals(60, other.getSize());
        // The roar flag is still set at tick 310 (200 + 8 + 1 + 101) and cleared at tick 311.
        tick(101);
        assertTrue(scp.getPersistentData().m_128471_("roar"));
        tick(1);
        assertFalse(scp.getPersistentData().m_128471_("roar"));
    }

    @Test
    void scp682RevivesWhileLivesRemain() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        scp.m_6469_(new DamageSource(null), 100000);
        // After two ticks one life is used (5 to 4), AI is off and event 6 is recorded. Health is
        // still 0 at tick 319, back to 2000 at tick 320 with AI still off, and AI returns at tick
        // 321.
        tick(2);
        assertEquals(4, scp.lives);
        assertTrue(scp.m_21525_());
        assertEquals(List.of((byte) 6), level.events);
        tick(317);
        assertEquals(0, scp.m_21223_());
        tick(1);
        assertEquals(2000, scp.m_21223_());
        assertTrue(scp.m_21525_());
        tick(1);
        assertFalse(scp.m_21525_());
    }

    @Test
    void killedScp682ExplodesBreakingBlocksOnlyWithMobGriefing() {
        BlockPos pos = new BlockPos(0, 0, 1);
        level.m_46597_(pos, Blocks.f_50493_.m_49966_());
        // With mobGriefing off, the kill still removes the entity, issues a title command first
        // and explodes, but the dirt at z 1 survives. The recorded NONE then DESTROY show the
        // explosion follows the gamerule at the moment of death.
        level.mobGriefing = false;
        SCP682Entity scp = summon(SCP_682.get(), 0);
        scp.m_6074_();
        tick(2);
        assertFalse(level.entities.contains(scp));
        assertSame(scp, server.m_129892_().performed.get(0).getKey());
        assertTrue(server.m_129892_().performed.get(0).getValue().startsWith("/title @e[type=player]"));
        assertEquals(Blocks.f_50493_, level.m_8055_(pos).m_60734_());
        level.mobGriefing = true;
        summon(SCP_682.get(), 0).m_6074_();
        tick(2);
        assertEquals(List.of(Explosion.BlockInteraction.NONE, Explosion.BlockInteraction.DESTROY), level.explosions);
        assertEquals(Blocks.f_50016_, level.m_8055_(pos).m_60734_());
    }

    @Test
    void scp682SaveAndLoadKeepSizeAndWasSpawned() {
        SCP682Entity scp = SCP_682.get().m_20615_(level);
        scp.setSize(42, false);
        scp.lives = 3;
        CompoundTag saved = new CompoundTag();
        scp.m_7380_(saved);
        // wasSpawned is added to the saved tag by hand, to check that loading reads it back and
        // the next save writes it again.
        saved.m_128379_("wasSpawned", true);
        SCP682Entity loaded = SCP_682.get().m_20615_(level);
        loaded.m_7378_(saved);
        CompoundTag resaved = new CompoundTag();
        loaded.m_7380_(resaved);
        assertEquals(List.of(42, 3), List.of(loaded.getSize(), loaded.lives));
        assertTrue(resaved.m_128471_("wasSpawned"));
    }

    @Test
    void scp682AndAngryScp096BreakBlocksTheyPushAgainst() {
        SCP682Entity scp = summon(SCP_682.get(), 0.5);
        BlockPos dirt = new BlockPos(1, 0, 0), ore = new BlockPos(1, 1, 0), floor = new BlockPos(0, -1, 0);
        level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        level.m_46597_(floor, Blocks.f_50493_.m_49966_());
        level.m_46597_(ore, Blocks.f_50089_.m_49966_());
        // Both collision flags are forced on: the dirt ahead at x 1 breaks, while the block above
        // it and the floor below stay. Vertical speed is 0 after the first tick and 0.42 after the
        // second.
        scp.f_19862_ = scp.f_19861_ = true;
        tick(1);
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50089_, Blocks.f_50493_), List.of(level.m_8055_(dirt).m_60734_(), level.m_8055_(ore).m_60734_(), level.m_8055_(floor).m_60734_()));
        assertEquals(0, scp.m_20184_().f_82480_);
        tick(1);
        assertEquals(0.42, scp.m_20184_().f_82480_);
        SCP096Entity scp096 = summon(SCP_096.get(), 20);
        BlockPos wall = new BlockPos(20, 0, 0), bedrock = new BlockPos(20, 1, 0), ground = new BlockPos(20, -1, 0);
        level.m_46597_(wall, Blocks.f_50089_.m_49966_());
        level.m_46597_(bedrock, new Block(-1, 3600000, -1).m_49966_());
        level.m_46597_(ground, Blocks.f_50493_.m_49966_());
        // SCP-096 breaks the wall only once it is angry and mobGriefing is on. The block built
        // with -1 strength values and the ground below are left standing.
        scp096.f_19862_ = true;
        tick(1);
        assertEquals(Blocks.f_50089_, level.m_8055_(wall).m_60734_());
        scp096.getPersistentData().m_128379_("angry", true);
        level.mobGriefing = false;
        tick(1);
        assertEquals(Blocks.f_50089_, level.m_8055_(wall).m_60734_());
        level.mobGriefing = true;
        tick(1);
        assertEquals(List.of(Blocks.f_50016_, Blocks.f_50493_), List.of(level.m_8055_(wall).m_60734_(), level.m_8055_(ground).m_60734_()));
        assertNotEquals(Blocks.f_50016_, level.m_8055_(bedrock).m_60734_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void scp682RenderScalesWithSize() {
        SCP682Entity scp = summon(SCP_682.get(), 0);
        EntityRenderer<SCP682Entity> renderer = (EntityRenderer<SCP682Entity>) EntityRenderersEvent.RegisterRenderers.RENDERERS.get(scp.type).m_174009_(new EntityRendererProvider.Context());
        PoseStack pose = new PoseStack();
        renderer.m_7392_(scp, 0, 0, pose, texture -> new VertexConsumer() {}, 0);
        // The model scale is 0.999 × (0.03 × size + 0.4); at size 60 that is 0.999 × 2.2 = 2.1978.
        // The shadow is 1.8.
        assertEquals(0.999F * (0.03F * 60 + 0.4F), pose.scale[1], 1e-5);
        assertEquals(1.8F, renderer.f_114477_, 1e-5);
    }

    @Test
    void scp173TakesStoneToolHitsAndGatedBypassingHits() {
        SCP173Entity scp = summon(SCP_173.get(), 0);
        Player player = player(5, 0);
        // Bare-handed hits are refused. Holding an item, a hit marked with m_19366_ is refused and
        // a plain hit lands. A source marked with m_19380_ lands, is refused when repeated at
        // once, and lands again after 10 ticks, so health ends at 300 − 3 × 10 = 270.
        assertFalse(scp.m_6469_(new DamageSource(player), 10));
        player.mainHand = new ItemStack(0);
        assertFalse(scp.m_6469_(new DamageSource(player).m_19366_(), 10));
        assertTrue(scp.m_6469_(new DamageSource(player), 10));
        DamageSource bypassing = new DamageSource(null).m_19380_();
        assertTrue(scp.m_6469_(bypassing, 10));
        assertFalse(scp.m_6469_(bypassing, 10));
        tick(10);
        assertTrue(scp.m_6469_(bypassing, 10));
        assertEquals(270, scp.m_21223_());
    }

    @Test
    void scp173FreezesEachTickAndUnfreezesOneServerTickLater() {
        SCP173Entity scp = summon(SCP_173.get(), 0);
        tick(1);
        assertSame(scp, server.m_129892_().performed.get(0).getKey());
        // The command must end with the entity's m_20149_ string and {NoAI:1b}.
        assertTrue(server.m_129892_().performed.get(0).getValue().endsWith(" " + scp.m_20149_() + " {NoAI:1b}"));
        tick(1);
        // The last 9 characters hold the NoAI tag. Each tick freezes the entity, and the unfreeze
        // queued on the first tick runs one tick later.
        assertEquals(List.of("{NoAI:1b}", "{NoAI:1b}", "{NoAI:0b}"), server.m_129892_().performed.stream().map(command -> command.getValue().substring(command.getValue().length() - 9)).toList());
    }

    @Test
    void scp096AnimatesKeepsHealthAndAttacksOnlyWhenAngry() {
        SCP096Entity scp = summon(SCP_096.get(), 0);
        scp.f_19861_ = true;
        // Moving on the ground at speed 0.2 plays the run animation and not passive idle; after
        // stopping, the two swap.
        scp.m_20256_(new Vec3(0.2, 0, 0));
        tick(1);
        assertEquals(List.of(true, false), List.of(scp.runAnimationState.m_216984_(), scp.passiveidleAnimationState.m_216984_()));
        scp.m_20256_(new Vec3(0, 0, 0));
        tick(1);
        assertEquals(List.of(false, true), List.of(scp.runAnimationState.m_216984_(), scp.passiveidleAnimationState.m_216984_()));
        // This entity is made on a Level built with null rather than the test's ServerLevel and is
        // ticked directly, to check that when angry it plays aggressive idle.
        SCP096Entity client = SCP_096.get().m_20615_(new Level(null));
        client.getPersistentData().m_128379_("angry", true);
        client.m_8119_();
        assertTrue(client.aggressiveidleAnimationState.m_216984_());
        // Max and current health stay 1500 even after ticks and a hit. The nearby player keeps 20
        // health until the angry flag is set, then drops to 0.
        assertEquals(List.of(1500.0F, 1500.0F), List.of(scp.m_21233_(), scp.m_21223_()));
        Player player = player(1, 0);
        scp.m_6469_(new DamageSource(player), 1);
        tick(1);
        assertEquals(20, player.m_21223_());
        scp.getPersistentData().m_128379_("angry", true);
        tick(1);
        assertEquals(0, player.m_21223_());
    }

    @Test
    void cameraShakeJoltsCamerasInRangeForItsDuration() {
        Player near = player(1000, 0), far = player(1020, 0);
        // Jolts are capped at 0.01 × 100 = 1 degree. The near player is about 0.9 blocks from the
        // block's centre and the far one about 20, outside radius 10. After two level ticks the
        // shake's end time is reached, so the shake is dropped.
        CameraShakeEvent.shake(level, 2, 0.01F, new BlockPos(1000, 0, 0), 10);
        float jolt = cameraJolt(near);
        assertTrue(jolt > 0 && jolt <= 1);
        assertEquals(0, cameraJolt(far));
        level.tick();
        level.tick();
        assertEquals(0, cameraJolt(near));
    }

    /**
     * Because the event starts from zero angles, the result is the largest total jolt that the
     * active shakes near this player add.
     */
    float cameraJolt(Player player) {
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(new Camera(player), 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        return Math.max(Math.abs(angles.getYaw()), Math.max(Math.abs(angles.getPitch()), Math.abs(angles.getRoll())));
    }
}
