// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import java.util.Objects;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);
    class Context {
        /**
         * An unknown layer throws NullPointerException, not Minecraft's IllegalArgumentException.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return Objects.requireNonNull(EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.get(layer), "unknown layer " + layer).get().m_171564_(); }
    }
}
