// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ForgeEventFactory {
    /**
     * Posts no event; returns level.mobGriefing.
     */
    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.mobGriefing; }
}
