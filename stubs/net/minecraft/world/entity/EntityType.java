// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = Builder.m_20704_(Player::new, MobCategory.MISC).m_20712_("player");
    private final EntityFactory<T> factory;
    public final float width, height;
    public final boolean fireImmune;
    public final int trackingRange;
    public final String id;
    private EntityType(Builder<T> builder, String id) { this.factory = builder.factory; this.width = builder.width; this.height = builder.height; this.fireImmune = builder.fireImmune; this.trackingRange = builder.trackingRange; this.id = id; }
    public T m_20615_(Level level) { return factory.m_20721_(this, level); }
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F;
        private boolean fireImmune;
        private int trackingRange = 5;
        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * The category is ignored here; Minecraft keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> setTrackingRange(int range) { trackingRange = range; return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
    }
}
