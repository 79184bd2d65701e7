// Minecraft host stand-in.
package net.minecraft.world.level.block;

public class FireBlock extends Block {
    public FireBlock() { super(0, -1); }
}
