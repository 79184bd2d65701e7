// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public boolean m_8036_() { return true; }
    public void m_8037_() {}
}
