/*
 * Has a dispenser mob shoot at hostile mobs gathered around the nearest player. The start check
 * needs stored projectiles and a finished cooldown. It then finds the nearest player within 32
 * blocks and picks the hostile closest to that player within 20 blocks of them. Each tick the mob
 * looks at the target and fires whenever the target is within 20 blocks of the dispenser and in
 * line of sight.
 */
package com.Evretra.livingBlocks.entity.goals;

import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;
import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1588;
import net.minecraft.class_1657;

public class ShootHostilesAroundPlayerGoal extends class_1352 {

    private final DispenserMobEntity entity;
    private class_1309 target;
    private int shootCooldown = 0;

    public ShootHostilesAroundPlayerGoal(DispenserMobEntity entity) {
        this.entity = entity;
        // No control flags are claimed, so this goal can run alongside movement and look goals.
        this.method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override
    public boolean method_6264() {
        if (!entity.hasProjectileInStorage()) return false;

        if (shootCooldown > 0) {
            shootCooldown--;
            return false;
        }

        class_1657 player = entity.method_73183().method_18460(entity, 32.0);
        if (player == null) return false;

        target = entity.method_73183().method_8390(
                class_1309.class,
                player.method_5829().method_1014(20.0),
                e -> isValidHostile(e, player)
        ).stream().min(Comparator.comparingDouble(e -> e.method_5858(player))).orElse(null);

        return target != null;
    }

    private boolean isValidHostile(class_1309 e, class_1657 player) {
        if (e == entity || e == player || !e.method_5805()) return false;
        // Only instances of the hostile base class qualify, and living-block mobs are excluded
        // even when they are hostile.
        if (!(e instanceof class_1588)) return false;
        if (LivingBlocksUtils.isLivingBlock(e)) return false; // skip our mobs
        return true;
    }

    @Override
    public boolean method_6266() {
        return target != null
                && target.method_5805()
                && entity.hasProjectileInStorage()
                && entity.method_5858(target) <= 400.0
                && entity.method_6057(target);
    }

    @Override
    public void method_6268() {
        if (target == null) return;

        entity.method_5988().method_19615(target.method_33571()); // look at

        if (entity.method_5858(target) <= 400.0 && entity.method_6057(target)) {
            // Stop resets the cooldown to 0, so the first tick of a run takes it to -1 and fires
            // at once; after that it is reset to 15, giving 15 ticks between shots.
            shootCooldown--;
            if (shootCooldown <= 0) {
                entity.shootAt(target);
                shootCooldown = 15; // ~0.75 second cooldown
            }
        }
    }

    @Override
    public void method_6270() {
        target = null;
        shootCooldown = 0;
    }
}
