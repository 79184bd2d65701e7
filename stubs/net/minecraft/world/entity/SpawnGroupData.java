// Stand-in for the Minecraft host.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
