// Minecraft stand-in.
package net.minecraft.world.level.block;

public class FireBlock extends Block {
    public FireBlock() { super(0, 0, -1); }
}
