// Minecraft stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart {
    private final Map<String, ModelPart> children;
    public ModelPart(Map<String, ModelPart> children) { this.children = children; }
    public ModelPart m_171324_(String name) { return Objects.requireNonNull(children.get(name), name); }
    /**
     * Draws no cubes; only recurses into children.
     */
    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) { children.values().forEach(child -> child.m_104301_(poseStack, consumer, light, overlay, red, green, blue, alpha)); }
}
