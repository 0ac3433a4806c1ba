package com.Evretra.livingBlocks.entity.goals;

import java.util.EnumSet;

import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Follows one player at roughly 4–8 blocks until the player dies, leaves the entity's world or is
 * 48 blocks away.
 */
public class FollowPlayerGoal<T extends class_1308> extends class_1352 {
    private final T entity;
    private final double speed;
    private class_1657 followedPlayer;
    private int recalculateTimer = 0;

    /**
     * Compared against squared distances, so 48*48 = 2304 stands for 48 blocks.
     */
    private static final double MAX_FOLLOW_SQ = 48 * 48;
    private static final double MIN_STOP_DISTANCE_SQ = 5 * 5;
    private static final double IDEAL_RADIUS = 6.0;

    public FollowPlayerGoal(T entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {

        // continue in case if its already following if not search for the nearest player within 48 blocks.
        if ( followedPlayer != null && followedPlayer.method_5805()
                && entity.method_5858(followedPlayer) < MAX_FOLLOW_SQ ) {
            return true;
        }

        // try to find someone nearby only when the entity stopped following
        class_1657 nearest = entity.method_73183().method_18459(
                entity.method_23317(), entity.method_23318(), entity.method_23321(),
                48.0, false
        );

        // The 48.0 search radius matches MAX_FOLLOW_SQ. A larger radius would pick players that
        // method_6266 drops on its next check.
        if ( nearest != null ) {
            followedPlayer = nearest;
            return true;
        }

        return false;
    }

    @Override
    public boolean method_6266() {
        // Unlike method_6264, this also drops a player whose method_73183 differs from the
        // entity's.
        return followedPlayer != null && followedPlayer.method_5805()
                && followedPlayer.method_73183() == entity.method_73183()
                && entity.method_5858(followedPlayer) < MAX_FOLLOW_SQ;
    }

    @Override
    public void method_6270() {
        followedPlayer = null;
        entity.method_5942().method_6340(); // sets the current path to be null and stops the movement
    }

    @Override
    public void method_6268() {
        if (followedPlayer == null) return;

        // Counts down even while the entity stands still close by, so a fresh path starts promptly
        // once the player walks away.
        recalculateTimer--;

        double distSq = entity.method_5858(followedPlayer);

        // 25 is 5 blocks squared, which lies inside the 4–8 block ring of target points. Paths
        // aimed closer than 5 blocks are cut short here.
        if (distSq <= MIN_STOP_DISTANCE_SQ) {
            // very close, stop moving
            if (!entity.method_5942().method_6357()) {
                entity.method_5942().method_6340();
            }
            return;
        }

        // (re)calculate path every 15–34 ticks or when the navigation is not active
        if (recalculateTimer <= 0 || entity.method_5942().method_6357()) {
            recalculateTimer = 15 + entity.method_59922().method_43048(20);

            // pick a random point on a circle around the player at IDEAL_RADIUS-ish distance
            double radius = IDEAL_RADIUS + (entity.method_59922().method_43058() - 0.5) * 4.0; // 4–8 blocks
            double angle = entity.method_59922().method_43058() * Math.PI * 2.0;

            class_243 playerPos = followedPlayer.method_73189();

            double targetX = playerPos.method_10216() + Math.cos(angle) * radius;
            double targetZ = playerPos.method_10215() + Math.sin(angle) * radius;
            // Uses the player's height, not the height of the ground at the picked point.
            double targetY = playerPos.method_10214();

            entity.method_5942().method_6337(targetX, targetY, targetZ, speed);
        }
    }
}
