// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    public final EntityType<?> type;
    public final Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    private final CompoundTag persistentData = new CompoundTag();
    public int f_19797_;
    public boolean f_19861_, f_19862_;
    public float f_19793_, xRot, yRot;
    private Vec3 position, deltaMovement = new Vec3(0, 0, 0);
    private AABB box;
    private boolean removed;
    private final UUID uuid = UUID.randomUUID();
    protected Entity(EntityType<?> type, Level level) { this.type = type; this.f_19853_ = level; this.m_8097_(); this.m_6034_(0, 0, 0); }
    protected void m_8097_() {}
    public void m_7350_(EntityDataAccessor<?> key) {}
    public String m_20149_() { return uuid.toString(); }
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public CompoundTag getPersistentData() { return persistentData; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); m_6210_(); }
    public void m_20090_() { m_6034_(m_20185_(), m_20186_(), m_20189_()); }
    public void m_6210_() { float halfWidth = m_20205_() / 2; box = new AABB(m_20185_() - halfWidth, m_20186_(), m_20189_() - halfWidth, m_20185_() + halfWidth, m_20186_() + type.height * m_6134_(), m_20189_() + halfWidth); }
    public float m_6134_() { return 1; }
    public float m_20205_() { return type.width * m_6134_(); }
    public AABB m_20191_() { return box; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double m_20188_() { return m_20186_() + type.height * m_6134_() * 0.85; }
    public BlockPos m_20183_() { return new BlockPos(Mth.m_14107_(m_20185_()), Mth.m_14107_(m_20186_()), Mth.m_14107_(m_20189_())); }
    public double m_20238_(Vec3 point) { return position.m_82557_(point); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 movement) { deltaMovement = movement; }
    public Vec2 m_20155_() { return new Vec2(xRot, yRot); }
    /**
     * The partial tick is ignored here; Minecraft interpolates from the previous rotation.
     */
    public Vec3 m_20252_(float partialTick) { double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot); return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch)); }
    public boolean m_20096_() { return f_19861_; }
    /**
     * Always false here, whatever the surroundings.
     */
    public boolean m_20072_() { return false; }
    /**
     * Unlike Minecraft, the name is the raw type id rather than a translatable type name.
     */
    public Component m_7755_() { return () -> type.id; }
    public Component m_5446_() { return m_7755_(); }
    public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.sounds.add(sound); }
    public void m_146870_() { removed = true; f_19853_.entities.remove(this); }
    public boolean m_6084_() { return !removed; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_6074_() { m_146870_(); }
    public void m_7822_(byte event) {}
    public void m_8119_() { m_6075_(); }
    public void m_6075_() { f_19797_++; }
}
