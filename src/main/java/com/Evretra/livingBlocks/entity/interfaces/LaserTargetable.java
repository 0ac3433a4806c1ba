package com.Evretra.livingBlocks.entity.interfaces;

import net.minecraft.class_2338;

/**
 * Interface for mobs that can track a laser target.
 * When LaserPointerItem fires, it uses this interface to point all nearby laser mobs at the same spot.
 */
public interface LaserTargetable {

    /** Returns the position currently being targeted by the laser. */
    class_2338 getLaserTarget();

    /** Sets the laser target position. */
    void setLaserTarget(class_2338 pos);
}
