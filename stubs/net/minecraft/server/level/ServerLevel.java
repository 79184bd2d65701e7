// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(MinecraftServer server) { super(server); server.levels.add(this); }
}
