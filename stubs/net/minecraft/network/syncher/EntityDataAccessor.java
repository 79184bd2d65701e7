// Stand-in for the Minecraft host.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
