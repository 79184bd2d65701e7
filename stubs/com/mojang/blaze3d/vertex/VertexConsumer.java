// Stand-in for the Minecraft host.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
