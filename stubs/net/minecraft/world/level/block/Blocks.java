// Minecraft host stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0, -1), f_50493_ = new Block(0.5F, -1), f_50089_ = new Block(6, 0);
}
