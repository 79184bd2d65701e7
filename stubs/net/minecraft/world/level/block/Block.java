// Minecraft host stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float explosionResistance;
    public final int toolTier;
    private final BlockState defaultState = new BlockState(this);
    public Block(float explosionResistance, int toolTier) { this.explosionResistance = explosionResistance; this.toolTier = toolTier; }
    public float m_7325_() { return explosionResistance; }
    public BlockState m_49966_() { return defaultState; }
}
