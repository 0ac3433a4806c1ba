/*
 * Lets a TNT mob walk to a nearby block and prime it. Start takes a position from the entity's
 * nearby-TNT lookup, puts an item in the main hand and paths to the block. Each tick either
 * approaches until the squared distance is under 2.5, then stops and starts a 10-tick countdown
 * with the fire animation, or counts down. When the countdown reaches zero the block is primed and
 * removed, and the goal ends. The continue check drops the goal once the block type changes, or
 * once navigation goes idle while no countdown runs.
 */
package com.Evretra.livingBlocks.entity.goals;

import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1352;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2530;

public class IgniteTntGoal extends class_1352 {

    private final TntMobEntity entity;
    private class_2338 targetTnt;
    private int ignitionTimer = 0;

    public IgniteTntGoal(TntMobEntity entity) {
        this.entity = entity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        targetTnt = entity.getNearbyTnt();
        return targetTnt != null;
    }

    @Override
    public boolean method_6266() {
        // The timer clause keeps the goal alive after navigation goes idle, because the mob is
        // deliberately stopped when the countdown begins; without it the goal would end before the
        // block is primed.
        return targetTnt != null
                && entity.method_73183().method_8320(targetTnt).method_27852(class_2246.field_10375)
                && (ignitionTimer > 0 || !entity.method_5942().method_6357());
    }

    @Override
    public void method_6269() {
        if (targetTnt == null) return;

        entity.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8884));
        entity.method_5942().method_6337(
                targetTnt.method_10263() + 0.5, targetTnt.method_10264(), targetTnt.method_10260() + 0.5, 0.5D
        );

        ignitionTimer = 0;
    }

    @Override
    public void method_6270() {
        entity.method_5942().method_6340();
        // Clears the main-hand item set in start, so that item is shown only while the goal runs.
        entity.method_6122(class_1268.field_5808, class_1799.field_8037);
        targetTnt = null;
        ignitionTimer = 0;
    }

    @Override
    public void method_6268() {
        if (targetTnt == null) return;

        if (ignitionTimer > 0) {
            // currently ignited, count down
            ignitionTimer--;

            if (ignitionTimer == 0) {
                // Time's up → prime the TNT
                if (!entity.method_73183().method_8608()
                        && entity.method_73183().method_8320(targetTnt).method_27852(class_2246.field_10375)) {

                    class_2530.method_10738(entity.method_73183(), targetTnt);
                    entity.method_73183().method_8650(targetTnt, false);
                    entity.setAfterFireAnimation();
                }

                // Done → stop goal
                method_6270();
            }
            return;
        }

        // Not ignited yet → approach (squared distance)
        double distanceSq = entity.method_5649(
                targetTnt.method_10263() + 0.5, targetTnt.method_10264(), targetTnt.method_10260() + 0.5
        );

        // 2.5 is a squared distance, about 1.58 blocks; the timer test always passes here because
        // the branch above returns whenever the timer is positive.
        if (distanceSq < 2.5 && ignitionTimer == 0) {
            // Close enough → start ignition countdown
            entity.method_5942().method_6340();
            entity.setOnFireAnimation();
            ignitionTimer = 10; // ~0.5 seconds delay
        }
    }
}
