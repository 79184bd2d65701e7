// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
    protected final Mob f_25540_;
    private int cooldown;
    public MeleeAttackGoal(Mob mob, double speed, boolean followUnseen) { this.f_25540_ = mob; }
    /**
     * Never paths toward the target; it only hits within reach.
     */
    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        f_25540_.m_21561_(target != null && target.m_6084_());
        if (cooldown > 0) cooldown--;
        if (f_25540_.m_5912_() && cooldown == 0 && f_25540_.m_20238_(target.m_20182_()) <= m_6639_(target)) { cooldown = 20; f_25540_.f_20911_ = true; f_25540_.m_7327_(target); }
    }
    protected double m_6639_(LivingEntity target) { return f_25540_.m_20205_() * 2 * f_25540_.m_20205_() * 2 + target.m_20205_(); }
}
