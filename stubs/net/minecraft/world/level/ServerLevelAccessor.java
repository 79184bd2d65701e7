// Stand-in for the Minecraft host.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
