/*
 * Moves a laser-targetable mob toward the block its laser target points at, steering only across x
 * and z and holding still once within one block horizontally. The start and continue checks both
 * only ask whether a laser target is set, so the goal runs exactly while one exists. Each tick it
 * re-issues a move to the centre of the target block at the mob's current height, and ending the
 * goal stops navigation.
 */
package com.Evretra.livingBlocks.entity.goals;

import com.Evretra.livingBlocks.entity.interfaces.LaserTargetable;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_2338;

public class FollowLaserGoal extends class_1352 {

    private final class_1314 mob;            // its a mob not the specific entity so make sure it supports laser pointers.
    private final LaserTargetable laserTargetable;
    private final double speed;
    private static final double CLOSE_ENOUGH_HORIZONTAL_SQ = 1.0;   // square of x-z distance in blocks

    public FollowLaserGoal( class_1314 mob, double speed ) {
        // Rejected up front so the cast below cannot fail; a mob without the interface throws here
        // at construction instead of when the goal first runs.
        if ( !( mob instanceof LaserTargetable ) ) {
            throw new IllegalArgumentException( "Mob must implement LaserTargetable to use FollowLaserGoal" );
        }
        this.mob = mob;
        this.laserTargetable = (LaserTargetable) mob;
        this.speed = speed;
        // Claims these two control flags so the goal selector keeps other goals using the same
        // flags from running alongside it.
        this.method_6265( EnumSet.of( class_1352.class_4134.field_18405, class_1352.class_4134.field_18406 ) );
    }

    @Override
    public boolean method_6264() {
        return laserTargetable.getLaserTarget() != null;
    }

    @Override
    public boolean method_6266() {
        return laserTargetable.getLaserTarget() != null;
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340(); // stops the movement when the goal ends
    }

    @Override
    public void method_6268() {
        class_2338 target = laserTargetable.getLaserTarget();
        if ( target == null )
            return;

        // Adding 0.5 aims at the centre of the block rather than its corner; for block x=10 the
        // aim is 10.5, so a mob at x=10.2 gets dx=-0.3.
        double dx = mob.method_23317() - ( target.method_10263() + 0.5 );
        double dz = mob.method_23321() - ( target.method_10260() + 0.5 );

        double horizontalDistSq = dx * dx + dz * dz;

        // The threshold is squared, so 1.0 means one block: dx=0.6, dz=0.6 gives 0.72 and the mob
        // stops, while dx=1, dz=0.5 gives 1.25 and it keeps moving.
        if ( horizontalDistSq > CLOSE_ENOUGH_HORIZONTAL_SQ ) {
            mob.method_5942().method_6337(
                    target.method_10263() + 0.5,
                    mob.method_23318(),  // Keep current Y
                    target.method_10260() + 0.5,
                    speed
            );
        }
        else  {
            mob.method_5942().method_6340();
        }
    }

}
