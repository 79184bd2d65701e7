// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class MoveTowardsTargetGoal extends Goal {
    /**
     * Does nothing here.
     */
    public MoveTowardsTargetGoal(Mob mob, double speed, float within) {}
}
