// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(-1);
    private final int miningTier;
    public ItemStack(int miningTier) { this.miningTier = miningTier; }
    public boolean m_41735_(BlockState state) { return miningTier >= state.m_60734_().toolTier; }
}
