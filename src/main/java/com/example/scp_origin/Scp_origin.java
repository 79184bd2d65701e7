/*
 * Mod entry point. Its constructor registers the entity types on the mod bus and this instance on
 * the game bus, where tick drives a delayed-work queue. queueServerWork and tick share workQueue:
 * each START phase counts every entry down by one, and each END phase runs and removes the entries
 * at zero or below. A nested class, subscribed only on the client, registers SCP-682's model layer
 * and a renderer for each of the three types.
 */
package com.example.scp_origin;

import com.example.scp_origin.Init.ModEntityTypes;
import com.example.scp_origin.models.SCP682EntityModel;
import com.example.scp_origin.renderer.SCP682EntityRenderer;

import java.util.AbstractMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("scp_origin")
public class Scp_origin {
    /**
     * Each entry pairs an action with its remaining ticks, and tick updates that count in place.
     * The queue is concurrent, so an action run from it can queue more work without breaking the
     * iteration.
     */
    private static final Queue<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

    public Scp_origin() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntityTypes.register(bus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Runs the action on the server thread at the end of the server tick that comes the given
     * number of ticks after this one.
     */
    public static void queueServerWork(int ticks, Runnable action) {
        workQueue.add(new AbstractMap.SimpleEntry<>(action, ticks));
    }

    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            // Example: work queued with 1 during a tick's END phase drops to 0 at the next START
            // and runs at that tick's END. Work queued with 0 before an END runs at that same END.
            workQueue.forEach(work -> work.setValue(work.getValue() - 1));
        } else {
            // The due entries are collected before any runs, so work queued by a running action is
            // not part of this pass and waits for a later tick.
            List<AbstractMap.SimpleEntry<Runnable, Integer>> due = workQueue.stream().filter(work -> work.getValue() <= 0).toList();
            due.forEach(work -> work.getKey().run());
            // removeAll matches entries by equality, which for SimpleEntry compares both the
            // action and its count.
            workQueue.removeAll(due);
        }
    }

    /**
     * Subscribed on the client's mod bus only, since model layers and renderers are registered
     * only there.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(SCP682EntityModel.LAYER_LOCATION, SCP682EntityModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntityTypes.SCP_682.get(), SCP682EntityRenderer::new);
            // NoopRenderer draws nothing for SCP-173 and SCP-096.
            event.registerEntityRenderer(ModEntityTypes.SCP_173.get(), NoopRenderer::new);
            event.registerEntityRenderer(ModEntityTypes.SCP_096.get(), NoopRenderer::new);
        }
    }
}
