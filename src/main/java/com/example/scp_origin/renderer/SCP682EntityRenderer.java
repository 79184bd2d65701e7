/*
 * Draws the mob with its own model and texture, resizing the model and its shadow from the
 * entity's size on every frame.
 */
package com.example.scp_origin.renderer;

import com.example.scp_origin.entities.SCP682Entity;
import com.example.scp_origin.models.SCP682EntityModel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SCP682EntityRenderer extends MobRenderer<SCP682Entity, SCP682EntityModel<SCP682Entity>> {
    public SCP682EntityRenderer(EntityRendererProvider.Context context) {
        // 0.35F is only the starting shadow radius, because the render method overwrites it each
        // frame.
        super(context, new SCP682EntityModel<>(context.m_174023_(SCP682EntityModel.LAYER_LOCATION)), 0.35F);
    }

    @Override
    protected void m_7546_(SCP682Entity entity, PoseStack poseStack, float partialTick) {
        float xScale = 0.999F;
        float yScale = 0.999F;
        float zScale = 0.999F;
        float position = 0.0F;
        // The near-1 scale and zero offset leave the pose almost unchanged, and the size scale
        // below multiplies onto it.
        poseStack.m_85841_(xScale, yScale, zScale);
        poseStack.m_85837_(0.0D, position, 0.0D);
        // Model scale grows with the entity's size
        float sizeFactor = entity.getSize();
        // The scale is linear in size: size 0 gives 0.4, and size 20 gives 0.03 × 20 + 0.4 = 1.0,
        // the model's own size.
        float sizeXScale = 0.03F * sizeFactor + 0.4F;
        float sizeYScale = 0.03F * sizeFactor + 0.4F;
        float sizeZScale = 0.03F * sizeFactor + 0.4F;
        poseStack.m_85841_(sizeXScale, sizeYScale, sizeZScale);
    }

    @Override
    public void m_7392_(SCP682Entity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Shadow radius follows the entity's size
        this.f_114477_ = 0.03F * entity.getSize();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SCP682Entity entity) {
        return new ResourceLocation("scp_origin", "textures/entities/scp_682textureremake.png");
    }
}
