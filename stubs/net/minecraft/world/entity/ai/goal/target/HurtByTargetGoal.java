// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final Mob mob;
    public HurtByTargetGoal(Mob mob, Class<?>... ignored) { this.mob = mob; }
    @Override
    public void m_8037_() { if (mob.m_21188_() != null && mob.m_21188_().m_6084_()) mob.m_6710_(mob.m_21188_()); }
}
