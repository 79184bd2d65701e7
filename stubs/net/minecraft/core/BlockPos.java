// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) { List<BlockPos> all = new ArrayList<>(); for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) all.add(new BlockPos(x, y, z)); return all; }
}
