package com.example.scp_origin.events;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class CustomMathHelper {
    /**
     * True when the target's box meets the entity's box grown about its centre by the scale
     * factor on each axis.
     */
    public static boolean isEntityInBox(LivingEntity target, Entity entity, double scale) {
        AABB box = entity.m_20191_();
        // A scale of 1.3 grows each side by 0.15 of the extent, so a 2.4 high box gains 0.36 above
        // and below. A scale of 1 leaves the box as it is; below 1 it shrinks.
        double grow = (scale - 1.0D) / 2.0D;
        return target.m_20191_().m_82381_(box.m_82377_((box.f_82291_ - box.f_82288_) * grow, (box.f_82292_ - box.f_82289_) * grow, (box.f_82293_ - box.f_82290_) * grow));
    }
}
