// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public boolean mobGriefing = true;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Byte> events = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Explosion.BlockInteraction> explosions = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final MinecraftServer server;
    private long gameTime;
    public Level(MinecraftServer server) { this.server = server; this.f_46443_ = server == null; }
    public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return server; }
    public long m_46467_() { return gameTime; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_46597_(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) { return blocks.remove(pos) != null; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { return entities.stream().filter(type::isInstance).map(type::cast).filter(entity -> entity.m_20191_().m_82381_(box) && filter.test(entity)).toList(); }
    /**
     * Calls the entity's handler at once; Minecraft's server sends the event to clients instead.
     */
    public void m_7605_(Entity entity, byte event) { events.add(event); entity.m_7822_(event); }
    /**
     * Removes every block within the radius regardless of explosion resistance and damages no
     * entities, unlike Minecraft.
     */
    public void m_46511_(Entity source, double x, double y, double z, float radius, Explosion.BlockInteraction interaction) { explosions.add(interaction); if (interaction == Explosion.BlockInteraction.DESTROY) blocks.keySet().removeIf(pos -> Vec3.m_82512_(pos).m_82557_(new Vec3(x, y, z)) <= radius * radius); }
    public void tick() { gameTime++; for (Entity entity : List.copyOf(entities)) if (entities.contains(entity)) entity.m_8119_(); }
}
