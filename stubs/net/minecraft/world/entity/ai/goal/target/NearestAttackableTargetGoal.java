// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    /**
     * mustSee is ignored; Minecraft checks line of sight when it is set.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this.mob = mob; this.targetType = targetType; }
    @Override
    public void m_8037_() {
        if (mob.m_5448_() != null && mob.m_5448_().m_6084_()) return;
        mob.m_6710_(mob.f_19853_.m_6443_(targetType, mob.m_20191_().m_82400_(mob.m_21133_(Attributes.f_22277_)), entity -> entity != mob && entity.m_6084_()).stream().min(Comparator.comparingDouble(entity -> mob.m_20238_(entity.m_20182_()))).orElse(null));
    }
}
