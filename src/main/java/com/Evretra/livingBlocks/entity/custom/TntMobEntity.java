/*
 * A block-like mob whose goals, in priority order, chase a laser target, then ignite TNT, then
 * follow the player. Outside callers set the laser target through setLaserTarget. Each tick,
 * method_5773 counts that target down and, on the server, blows the mob up once it is close enough
 * horizontally. getNearbyTnt gives goals a throttled, cached scan for TNT blocks.
 * setOnFireAnimation and setAfterFireAnimation let goals play the one-shot animations that
 * registerControllers declares.
 */
package com.Evretra.livingBlocks.entity.custom;

import com.Evretra.livingBlocks.entity.goals.FollowLaserGoal;
import com.Evretra.livingBlocks.entity.goals.FollowPlayerGoal;
import com.Evretra.livingBlocks.entity.goals.IgniteTntGoal;
import com.Evretra.livingBlocks.entity.interfaces.LaserTargetable;
import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * TNT block mob. Follows the player, can ignite nearby TNT blocks,
 * and explodes once it reaches its laser target.
 */
public class TntMobEntity extends class_1588 implements GeoEntity, LaserTargetable {
    public static final float SPEED = 0.5f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Cache for getNearbyTnt: the cooldown counts calls to that method rather than ticks, so how
     * often the scan refreshes depends on how often a caller asks.
     */
    private class_2338 cachedTntPos = null;
    private int tntScanCooldown = 0;

    // current laser target; dropped again when laserTargetTimer runs out
    private class_2338 laserTargetPos = null;
    /**
     * Ticks left before laserTargetPos is dropped; every non-null setLaserTarget resets it to 20,
     * so a target stays alive only while some caller keeps setting it.
     */
    private int laserTargetTimer = 0;

    public TntMobEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5971();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 10)
                .method_26868(class_5134.field_23721, 10)
                .method_26868(class_5134.field_23719, SPEED)
                .method_26868(class_5134.field_47761, 1.25f)
                .method_26868(class_5134.field_23717, 48);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence, so an active laser target overrides igniting TNT, which
        // in turn overrides following the player.
        this.field_6201.method_6277(1, new FollowLaserGoal(this, SPEED));
        this.field_6201.method_6277(2, new IgniteTntGoal(this));
        this.field_6201.method_6277(3, new FollowPlayerGoal<>(this, SPEED));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 10f));
        this.field_6201.method_6277(6, new class_1376(this));
    }

    // Damp horizontal drift while the navigation is idle.
    @Override
    public void method_6007() {
        super.method_6007();
        // While navigation reports idle, horizontal velocity is scaled by 0.8 each tick, so 0.5
        // decays to 0.4, 0.32, 0.256 and so on; vertical velocity is left untouched.
        if (this.method_5942().method_6357()) {
            class_243 vel = this.method_18798();
            this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        class_1297 cause = source.method_5529();
        // Damage is refused only when both the causing entity and this mob count as living blocks;
        // returning false means the hit is ignored.
        if (LivingBlocksUtils.isLivingBlock(cause) && LivingBlocksUtils.isLivingBlock(this)) return false;
        return super.method_64397(world, source, amount);
    }

    // -----------------------------------------------------------------------
    // LaserTargetable
    // -----------------------------------------------------------------------

    @Override
    public class_2338 getLaserTarget() {
        return laserTargetPos;
    }

    @Override
    public void setLaserTarget(class_2338 pos) {
        // A null position clears the target and its timer at once instead of waiting for expiry.
        if (pos != null) {
            laserTargetPos = pos.method_10062();
            laserTargetTimer = 20; // target expires after 20 ticks unless set again
        } else {
            laserTargetPos = null;
            laserTargetTimer = 0;
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // The countdown runs before the distance check, so a target that expires on this tick
        // cannot trigger a blast.
        if (laserTargetTimer > 0) {
            laserTargetTimer--;
            if (laserTargetTimer <= 0) {
                laserTargetPos = null;
            }
        }

        // explode as soon as the horizontal distance from the target block center is at most 1
        // height is ignored
        if (laserTargetPos != null && !this.method_73183().method_8608()) {
            // Distance is measured to the target block's centre. Example: mob at x 10.2, z 5.9 and
            // target block (10, y, 5) give dx -0.3, dz 0.4, squared sum 0.25, which is within 1.0,
            // so it explodes.
            double dx = this.method_23317() - (laserTargetPos.method_10263() + 0.5);
            double dz = this.method_23321() - (laserTargetPos.method_10260() + 0.5);
            double horizontalDistSq = dx * dx + dz * dz;
            if (horizontalDistSq <= 1.0) {
                explode();
                laserTargetPos = null;
            }
        }
    }

    private void explode() {
        class_1937 world = this.method_73183();
        // This guard covers direct callers; the tick path already checks that it is on the server.
        if (world.method_8608()) return;
        // The blast has strength 4.0 at the mob's own position, with the mob passed as its source,
        // and the mob is removed right after.
        world.method_8437(
                this, this.method_23317(), this.method_23318(), this.method_23321(),
                4.0f, class_1937.class_7867.field_40891
        );
        this.method_31472();
    }


    // -----------------------------------------------------------------------
    // TNT scanning
    // -----------------------------------------------------------------------

    /**
     * Scans for a nearby TNT block within 10 horizontal/5 vertical range.
     * Result is cached and refreshed every 20 ticks.
     * @return The position of the nearest TNT block, or null if none is found.
     */
    public class_2338 getNearbyTnt() {
        // While the cooldown is positive, the cached result is returned without looking at the
        // world, even if that result is null or the block has since changed.
        if (tntScanCooldown > 0) {
            tntScanCooldown--;
            return cachedTntPos;
        }
        // After a full scan, the next 20 calls reuse its result.
        tntScanCooldown = 20;

        class_2338 entityPos = this.method_24515();
        class_2338 closest = null;
        double closestDist = Double.MAX_VALUE;

        // The search covers 10 blocks horizontally and 5 vertically around the mob's block
        // position, which is 21 by 11 by 21, or 4851 positions. The strict less-than keeps the
        // first block found among equally distant ones.
        for (class_2338 pos : class_2338.method_25996(entityPos, 10, 5, 10)) {
            if (this.method_73183().method_8320(pos).method_27852(class_2246.field_10375)) {
                double dist = pos.method_10262(entityPos);
                if (dist < closestDist) {
                    closestDist = dist;
                    closest = pos.method_10062();
                }
            }
        }

        // A null result is cached as well, so failed scans are also repeated at most once per 20
        // calls.
        cachedTntPos = closest;
        return cachedTntPos;
    }

    // -----------------------------------------------------------------------
    // Animation
    // -----------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The name "controller" must match the name used by triggerAnim in setOnFireAnimation and
        // setAfterFireAnimation, or those triggers will not find it.
        controllers.add(new AnimationController<>("controller", 0, state -> {
            if (state.isMoving()) {
                state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
            state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
            })
            .triggerableAnim("fire",       RawAnimation.begin().then("set_on_fire",       Animation.LoopType.PLAY_ONCE))
            .triggerableAnim("after_fire", RawAnimation.begin().then("after_set_on_fire", Animation.LoopType.PLAY_ONCE))
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public double getTick(Object object) {
        // The animation clock follows the entity's age field.
        return this.field_6012;
    }

    /** Plays the set-on-fire animation. */
    public void setOnFireAnimation() {
        this.triggerAnim("controller", "fire");
    }

    /** Plays the animation that follows setting something on fire. */
    public void setAfterFireAnimation() {
        this.triggerAnim("controller", "after_fire");
    }

    // -----------------------------------------------------------------------
    // Death
    // -----------------------------------------------------------------------

    @Override
    protected void method_16077(class_3218 serverWorld, class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(serverWorld, damageSource, causedByPlayer);
        // After the normal drops, one extra item stack of field_8626 is spawned at the mob.
        this.method_5775(serverWorld, new class_1799(class_1802.field_8626));
    }
}
