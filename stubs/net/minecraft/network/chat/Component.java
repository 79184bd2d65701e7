// Stand-in for the Minecraft host.
package net.minecraft.network.chat;

public interface Component {
    String getString();
}
