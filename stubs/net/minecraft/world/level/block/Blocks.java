// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0, 0, -1), f_50493_ = new Block(0.5F, 0.5F, -1), f_50089_ = new Block(3, 6, 0);
}
