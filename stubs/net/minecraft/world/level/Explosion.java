// Stand-in for the Minecraft host.
package net.minecraft.world.level;

public class Explosion {
    public enum BlockInteraction { NONE, DESTROY }
}
