// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Entity entity;
    public Camera(Entity entity) { this.entity = entity; }
    public Entity m_90592_() { return entity; }
    /**
     * Feet, not Minecraft's eye position.
     */
    public Vec3 m_90583_() { return entity.m_20182_(); }
}
