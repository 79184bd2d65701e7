// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float explosionResistance;
    public final float destroyTime;
    public final int toolTier;
    private final BlockState defaultState = new BlockState(this);
    public Block(float destroyTime, float explosionResistance, int toolTier) { this.destroyTime = destroyTime; this.explosionResistance = explosionResistance; this.toolTier = toolTier; }
    public float m_7325_() { return explosionResistance; }
    public BlockState m_49966_() { return defaultState; }
}
