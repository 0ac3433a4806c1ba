/*
 * Turns holding use into a continuous laser. Starting use only keeps the item in use. Each use
 * tick then raycasts up to 128 blocks along the player's look. On the server, that tick also draws
 * a red dust line from near the holding hand to the end point, then sets the end block as the
 * laser target of every LaserTargetable living entity near the player. On the client the raycast
 * runs, but the particle and targeting steps are skipped.
 */
package com.Evretra.livingBlocks.item;

import com.Evretra.livingBlocks.entity.interfaces.LaserTargetable;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class LaserPointerItem extends class_1792 {

    public LaserPointerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Use duration in ticks. With 72000, the per-tick method keeps running for as long as use is
     * held instead of stopping after a short time.
     */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 72000;
    }

    /**
     * This only starts the use. All of the beam work happens in the per-tick method below, so the
     * result does not depend on what the player is aiming at.
     */
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1269.field_5812;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!(user instanceof class_1657 player)) return;

        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0F);
        double maxReach = 128.0;
        // Far end of the ray is the eye position plus the look vector scaled to 128, e.g. an eye
        // at x=0 looking straight along +X gives x=128.
        class_243 targetPos = eyePos.method_1019(lookVec.method_1021(maxReach));

        class_3959 ctx = new class_3959(
                eyePos, targetPos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        );
        class_3965 hit = world.method_17742(ctx);

        class_243 beamEnd;
        class_2338 beamEndBlock;

        // On a miss the beam ends in the air at full reach, and the mobs are pointed at the block
        // containing that point.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            beamEnd = hit.method_17784();
            beamEndBlock = hit.method_17777();
        } else {
            beamEnd = targetPos;
            beamEndBlock = class_2338.method_49638(targetPos);
        }

        // Only spawn particles on the server side
        if (!world.method_8608()) {
            if (!(world instanceof class_3218 serverWorld)) return;
            // The cross product of the look vector with world up gives a sideways unit vector. The
            // start is moved 0.4 forward, 0.35 to that side for the main hand (the other side for
            // the off hand) and 0.25 down.
            class_243 side = lookVec.method_1036(new class_243(0, 1, 0)).method_1029();
            boolean mainHand = player.method_6058() == class_1268.field_5808;
            double sideOffset = mainHand ? 0.35 : -0.35;
            class_243 beamStart = eyePos
                    .method_1019(lookVec.method_1021(0.4))
                    .method_1019(side.method_1021(sideOffset))
                    .method_1031(0, -0.25, 0);
            // Places 91 points (i from 0 to 90 inclusive) evenly from start to end. Because t runs
            // from 0 to 1, both ends get a particle, e.g. a 45-block beam places one every 0.5
            // blocks.
            int steps = 90;
            class_2390 laserParticle = new class_2390(0xFF0000, 0.45F);
            for (int i = 0; i <= steps; i++) {
                double t = (double) i / steps;
                class_243 pos = beamStart.method_35590(beamEnd, t);
                serverWorld.method_65096(
                        laserParticle,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        1,
                        0, 0, 0, 0
                );
            }
        }

        // Point all nearby laser mobs at the raycasted position
        if (!world.method_8608()) {
            // The player's bounding box is grown by the reach in every direction, so the search
            // matches the beam's maximum length. Every match is retargeted to the same block on
            // every tick.
            class_238 searchBox = player.method_5829().method_1014(maxReach);
            List<class_1309> laserMobs = world.method_8390(
                    class_1309.class,
                    searchBox,
                    entity -> entity instanceof LaserTargetable
            );

            for (class_1309 mob : laserMobs) {
                ((LaserTargetable) mob).setLaserTarget(beamEndBlock);
            }
        }

    }

}
