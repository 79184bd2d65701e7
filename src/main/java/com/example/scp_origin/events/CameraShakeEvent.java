/*
 * Client-side camera shake. shake adds a timed record around a block position to a shared list.
 * For each camera-angle event, onComputeCameraAngles drops the expired records and adds a random
 * jolt to yaw, pitch and roll for each record whose radius contains the camera. Overlapping shakes
 * add together.
 */
package com.example.scp_origin.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Camera;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class CameraShakeEvent {
    /**
     * Copy-on-write, so shake can add records while the handler iterates over and removes them.
     */
    private static final List<Shake> shakes = new CopyOnWriteArrayList<>();

    private record Shake(long endTime, float intensity, BlockPos pos, int radius) {
    }

    /**
     * Shakes every camera within the radius of the position for the duration, in ticks of the
     * level's game time.
     */
    public static void shake(Level level, int duration, float intensity, BlockPos pos, int radius) {
        // The end time is absolute game time. A duration of 2 started at time t lasts while the
        // camera's level reads t or t + 1.
        shakes.add(new Shake(level.m_46467_() + duration, intensity, pos, radius));
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Camera camera = event.getCamera();
        // Expiry uses the game time of the camera entity's level, not the level that was passed to
        // shake.
        long time = camera.m_90592_().f_19853_.m_46467_();
        shakes.removeIf(shake -> time >= shake.endTime);
        for (Shake shake : shakes) {
            // Compares squared distances to avoid a square root. With radius 10, a camera about
            // 0.9 blocks from the block's centre is shaken and one 20 blocks away is not.
            if (camera.m_90583_().m_82557_(Vec3.m_82512_(shake.pos)) <= shake.radius * shake.radius) {
                // Each angle moves by at most intensity x 100 degrees either way.
                float degrees = shake.intensity * 100.0F;
                event.setYaw(event.getYaw() + (float) (Math.random() * 2.0D - 1.0D) * degrees);
                event.setPitch(event.getPitch() + (float) (Math.random() * 2.0D - 1.0D) * degrees);
                event.setRoll(event.getRoll() + (float) (Math.random() * 2.0D - 1.0D) * degrees);
            }
        }
    }
}
