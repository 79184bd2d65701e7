// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); goals.sort(Map.Entry.comparingByKey()); }
    /**
     * Runs every usable goal each tick, without Minecraft's flag locking.
     */
    public void m_25373_() { goals.stream().map(Map.Entry::getValue).filter(Goal::m_8036_).forEach(Goal::m_8037_); }
}
