/*
 * Runs one scripted session against a single shared server and level. It loads the mod, checks the
 * three registered entity types, then summons SCP-682, SCP-173 and SCP-096 and prints numbered
 * results after each hit, tick run, save, render and kill. The helpers summon and player only
 * place and add entities; time moves only through tick. Later steps read state left by earlier
 * ones, such as the ticks passed since SCP-682 was summoned and its remaining lives, so reordering
 * or removing a step changes what later lines print.
 */
import static com.example.scp_origin.Init.ModEntityTypes.*;

import com.example.scp_origin.Scp_origin;
import com.example.scp_origin.entities.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Loads the mod in the stand-in host as Forge would, then shows what each of its jobs does. */
public class ScpOriginExample {
    /**
     * Static so that the helpers and main all work in one world; entities added in one step stay
     * in the level for later steps unless they are killed.
     */
    static final MinecraftServer server = new MinecraftServer();
    static final ServerLevel level = new ServerLevel(server);

    /**
     * Spawn finalization runs after the mob is added to the level, as a command spawn, so whatever
     * it sets up applies to a mob already in the world.
     */
    static <T extends Mob> T summon(EntityType<T> type, double x) {
        T mob = type.m_20615_(level);
        mob.m_6034_(x, 0, 0);
        level.m_7967_(mob);
        mob.m_6518_(level, null, MobSpawnType.COMMAND, null, null);
        return mob;
    }

    /**
     * Players get no spawn finalization; the y argument lets a step stand one on top of a mob.
     */
    static Player player(double x, double y) {
        Player player = EntityType.f_20532_.m_20615_(level);
        player.m_6034_(x, y, 0);
        level.m_7967_(player);
        return player;
    }

    /**
     * Runs that many full server ticks; 0 or a negative count runs none.
     */
    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public static void main(String[] args) throws Exception {
        // Loading must come first, because every later registry lookup and SCP_682.get() call
        // reads what it registers. Loading as the client side also registers the client-only
        // subscribers that steps 10 and 14 need: the renderers and the camera shake.
        ModLoader.load(Scp_origin.class, Dist.CLIENT);
        for (String id : new String[] {"scp_682", "scp_173", "scp_096"}) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("scp_origin", id));
            System.out.printf("1. registered %s: %.1f x %.1f, fire immune %b, tracking range %d%n", type.id, type.width, type.height, type.fireImmune, type.trackingRange);
        }
        SCP682Entity scp682 = summon(SCP_682.get(), 0);
        System.out.printf("2. SCP-682: size %d, health %.0f, lives %d, xp %d%n", scp682.getSize(), scp682.m_21223_(), scp682.lives, scp682.f_21364_);
        // At y 2.6 the player touches SCP-682's box grown by 1.3, whose top is at 2.76 for size
        // 60; the test shows a player at 2.9 is not hit.
        Player victim = player(0, 2.6);
        tick(1);
        System.out.printf("3. it hits a player above it: player health %.1f, size %d, events %s%n", victim.m_21223_(), scp682.getSize(), level.events);
        DamageSource hit = new DamageSource(victim);
        // The three calls run left to right, with no tick between the two player hits, so the
        // second one falls inside the pause that follows a landed hit.
        boolean fall = scp682.m_6469_(DamageSource.f_19315_, 100), first = scp682.m_6469_(hit, 100), next = scp682.m_6469_(hit, 100);
        System.out.printf("4. fall damage lands %b; a hit lands %b (health %.0f, size %d); the next at once %b%n", fall, first, scp682.m_21223_(), scp682.getSize(), next);
        // The ten ticks give regeneration time to act before health is read again.
        tick(10);
        System.out.printf("5. 10 ticks later: health %.0f%n", scp682.m_21223_());
        Player watcher = player(10, 0);
        // Ticks on long enough for the idle roar to happen near the player placed at x 10. This
        // step ends 218 ticks after the summon.
        tick(207);
        System.out.printf("6. roar: events %s, player health %.0f, slowed %b, weakened %b%n", level.events, watcher.m_21223_(), watcher.m_21023_(MobEffects.f_19597_), watcher.m_21023_(MobEffects.f_19613_));
        // The event starts from zero angles, so any nonzero result comes from shakes active near
        // the watcher.
        ViewportEvent.ComputeCameraAngles angles = new ViewportEvent.ComputeCameraAngles(new Camera(watcher), 0, 0, 0);
        MinecraftForge.EVENT_BUS.post(angles);
        System.out.printf("14. the player's camera shakes: yaw %.2f, pitch %.2f, roll %.2f%n", angles.getYaw(), angles.getPitch(), angles.getRoll());
        // The damage is far above SCP-682's health. The two ticks let its death handling run
        // before lives are read.
        scp682.m_6469_(hit, 100000);
        tick(2);
        System.out.printf("7. at zero health: lives %d, AI off %b, events %s%n", scp682.lives, scp682.m_21525_(), level.events);
        // Counting the two ticks before, this step ends 321 ticks after the fatal hit. The test
        // sees health restored at tick 320 and AI back on at tick 321.
        tick(319);
        System.out.printf("7. revived: health %.0f, AI off %b%n", scp682.m_21223_(), scp682.m_21525_());
        // The tag is loaded into a new entity that was never summoned, so its size and lives can
        // only come from the tag.
        CompoundTag tag = new CompoundTag();
        scp682.m_7380_(tag);
        SCP682Entity loaded = SCP_682.get().m_20615_(level);
        loaded.m_7378_(tag);
        System.out.printf("8. saved and loaded: size %d, lives %d%n", loaded.getSize(), loaded.lives);
        BlockPos dirt = new BlockPos(1, 0, 0);
        level.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        // Setting the horizontal-collision flag by hand makes the next tick treat SCP-682 as
        // pushing against the dirt placed beside it at x 1.
        scp682.f_19862_ = true;
        tick(1);
        System.out.printf("9. pushing against dirt breaks it: %b%n", level.m_8055_(dirt).m_60734_() == Blocks.f_50016_);
        PoseStack pose = new PoseStack();
        @SuppressWarnings("unchecked")
        EntityRenderer<SCP682Entity> renderer = (EntityRenderer<SCP682Entity>) EntityRenderersEvent.RegisterRenderers.RENDERERS.get(scp682.type).m_174009_(new EntityRendererProvider.Context());
        renderer.m_7392_(scp682, 0, 0, pose, texture -> new VertexConsumer() {}, 0);
        System.out.printf("10. rendered: model scale %.4f, shadow %.2f%n", pose.scale[0], renderer.f_114477_);
        // Kills outright instead of going through damage. The two ticks let the explosion and the
        // title command run before they are read.
        scp682.m_6074_();
        tick(2);
        System.out.printf("7. killed: explosions %s, in world %b, command %s%n", level.explosions, level.entities.contains(scp682), server.m_129892_().performed.get(0).getValue());
        SCP173Entity scp173 = summon(SCP_173.get(), 50);
        Player tester = player(53, 0);
        boolean bare = scp173.m_6469_(new DamageSource(tester), 5);
        tester.mainHand = new ItemStack(0);
        System.out.printf("11. SCP-173 hit bare-handed: %b; with a pickaxe: %b%n", bare, scp173.m_6469_(new DamageSource(tester), 5));
        // Clearing first means only the commands from SCP-173's next two ticks are printed.
        server.m_129892_().performed.clear();
        tick(2);
        server.m_129892_().performed.forEach(command -> System.out.println("12. SCP-173 issued: " + command.getValue()));
        SCP096Entity scp096 = summon(SCP_096.get(), -50);
        // On the ground and moving sideways at 0.2, the next tick picks the running animation over
        // passive idle.
        scp096.f_19861_ = true;
        scp096.m_20256_(new Vec3(0.2, 0, 0));
        tick(1);
        System.out.printf("13. SCP-096: health %.0f, running %b, idle %b%n", scp096.m_21223_(), scp096.runAnimationState.m_216984_(), scp096.passiveidleAnimationState.m_216984_());
    }
}
