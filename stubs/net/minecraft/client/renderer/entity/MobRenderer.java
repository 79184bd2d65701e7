// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.util.Objects;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M f_115290_;
    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.f_115290_ = model; this.f_114477_ = shadowRadius; }
    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {}
    /**
     * Unlike Minecraft, this stub's render reads the texture file from the classpath and throws
     * when it is missing, so a wrong texture path fails here.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        m_7546_(entity, poseStack, partialTicks);
        f_115290_.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, entityYaw, 0);
        ResourceLocation texture = m_5478_(entity);
        f_115290_.m_7695_(poseStack, buffer.m_6299_(texture), packedLight, 0, 1, 1, 1, 1);
        try (InputStream in = Objects.requireNonNull(MobRenderer.class.getResourceAsStream("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()), "missing texture " + texture)) { in.readAllBytes(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
