// Minecraft stand-in.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;
    /**
     * Keeps no start tick, unlike Minecraft.
     */
    public void m_216977_(int tick) { started = true; }
    public void m_216982_(int tick) { if (!started) m_216977_(tick); }
    public void m_216973_() { started = false; }
    public boolean m_216984_() { return started; }
}
