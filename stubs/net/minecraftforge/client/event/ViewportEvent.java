// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class ViewportEvent extends Event {
    /**
     * Unlike Forge, carries no renderer or partial tick, only the camera and angles.
     */
    public static class ComputeCameraAngles extends ViewportEvent {
        private final Camera camera;
        private float yaw, pitch, roll;
        public ComputeCameraAngles(Camera camera, float yaw, float pitch, float roll) { this.camera = camera; this.yaw = yaw; this.pitch = pitch; this.roll = roll; }
        public Camera getCamera() { return camera; }
        public float getYaw() { return yaw; }
        public void setYaw(float value) { yaw = value; }
        public float getPitch() { return pitch; }
        public void setPitch(float value) { pitch = value; }
        public float getRoll() { return roll; }
        public void setRoll(float value) { roll = value; }
    }
}
