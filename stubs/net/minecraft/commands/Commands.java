// Minecraft stand-in.
package net.minecraft.commands;

import java.util.*;
import net.minecraft.world.entity.Entity;

public class Commands {
    public final List<Map.Entry<Entity, String>> performed = new ArrayList<>();
    /**
     * Records the command and never runs it.
     */
    public void m_230957_(CommandSourceStack source, String command) { performed.add(Map.entry(source.entity, command)); }
}
