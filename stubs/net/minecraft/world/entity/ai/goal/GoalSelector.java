// Minecraft host stand-in.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); goals.sort(Map.Entry.comparingByKey()); }
    public void m_25373_() { goals.forEach(entry -> entry.getValue().m_8037_()); }
}
