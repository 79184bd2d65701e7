// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

/**
 * Only scale and offset, no matrix stack.
 */
public class PoseStack {
    public final float[] scale = {1, 1, 1};
    public final double[] translation = new double[3];
    public void m_85841_(float x, float y, float z) { scale[0] *= x; scale[1] *= y; scale[2] *= z; }
    public void m_85837_(double x, double y, double z) { translation[0] += x * scale[0]; translation[1] += y * scale[1]; translation[2] += z * scale[2]; }
}
