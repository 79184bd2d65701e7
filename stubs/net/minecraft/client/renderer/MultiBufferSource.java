// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.resources.ResourceLocation;

public interface MultiBufferSource {
    /**
     * Texture, not Minecraft's RenderType.
     */
    VertexConsumer m_6299_(ResourceLocation texture);
}
