package com.Evretra.livingBlocks.entity.custom;

import com.Evretra.livingBlocks.entity.goals.FollowPlayerGoal;
import com.Evretra.livingBlocks.entity.goals.PickupItemGoal;
import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import net.minecraft.class_1268;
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
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6089;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// This block is relatively passive: It follows the player and picks up a certain item.
// While it holds the item, the lamp is on and emits light.
// The light goes out after a time. It drops an item when killed.
public class LampMobEntity extends class_1588 implements GeoEntity {
    /**
     * Shared by the field_23719 attribute and both goal speeds, so changing it changes all three.
     */
    public static final float SPEED = 0.6f;

    // -----------------------------------------------------------------------
    // Animation
    // -----------------------------------------------------------------------
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // Countdown ticks before the held item is released.
    // Set in catchAnimation, counted down in tick(), released in releaseAnimation.
    private int consumeTimer = 0;

    // -----------------------------------------------------------------------
    // Light state
    // -----------------------------------------------------------------------
    private class_2338 lastLightPos = null;
    /**
     * Null when nothing was saved for lastLightPos. Restoring then writes class_2246.field_10124's
     * default state instead.
     */
    private class_2680 replacedBlockState = null;

    // Ticks until the lamp turns off again after being lit.
    // Set to 2400 in catchAnimation, decremented in handleLightEmission.
    private int turnOffTimer = 0;

    // -----------------------------------------------------------------------
    // Synced state
    // -----------------------------------------------------------------------
    //
    // Synchronized entity data — automatically replicated from server to client.
    // A single Boolean flag: whether the lamp is currently on.
    //
    private static final class_2940<Boolean> IS_ON =
            class_2945.method_12791(LampMobEntity.class, class_2943.field_13323);
 
    public LampMobEntity(class_1299<? extends class_1588> type, class_1937 world) {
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
 
    // -----------------------------------------------------------------------
    // DataTracker
    // -----------------------------------------------------------------------
 
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Every new mob starts unlit. Only catchAnimation sets this flag to true.
        builder.method_56912(IS_ON, false);
    }
 
    public boolean isOn() {
        return this.field_6011.method_12789(IS_ON);
    }
 
    private void setIsOn(boolean value) {
        this.field_6011.method_12778(IS_ON, value);
    }
 
    // -----------------------------------------------------------------------
    // Goals
    // -----------------------------------------------------------------------
 
    @Override
    protected void method_5959() {
        // Only stacks matching field_8793 are picked up, and catchAnimation receives the caught
        // stack. The last argument is false while the lamp is lit.
        this.field_6201.method_6277(0, new PickupItemGoal(
                this,
                item -> item.method_6983().method_31574(class_1802.field_8793),
                SPEED, 16, 2.25,
                this::catchAnimation,
                () -> !this.isOn()
        ));
        this.field_6201.method_6277(1, new FollowPlayerGoal<>(this, SPEED));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 10f));
        this.field_6201.method_6277(4, new class_1376(this));
    }
 
    // -----------------------------------------------------------------------
    // Tick
    // -----------------------------------------------------------------------
 
    @Override
    public void method_5773() {
        super.method_5773();
        handleLightEmission();
 
    
        // This only empties the hand 30 ticks after a catch. The lamp stays lit until turnOffTimer
        // runs out.
        if (consumeTimer > 0) {
            consumeTimer--;
            if (consumeTimer <= 0) {
                releaseAnimation();
            }
        }
    }

    // Damp horizontal drift while the navigation is idle.
@Override
public void method_6007() {
    super.method_6007();
    // Each idle tick keeps 80% of horizontal velocity, so 1.0 becomes 0.8 and then 0.64. Vertical
    // velocity is left alone.
    if (this.method_5942().method_6357()) {
        class_243 vel = this.method_18798();
        this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
    }
}
 
    // -----------------------------------------------------------------------
    // Light logic
    // -----------------------------------------------------------------------
    private void handleLightEmission() {
        // All world edits below run only when method_8608() is false. The class_3218 cast further
        // down depends on this guard.
        if (this.method_73183().method_8608()) return;
 
        class_1937 world = this.method_73183();
 
        if (this.isOn()) {
            class_2338 currentPos = this.method_24515();
 
            // Restore stale light block — only if it is actually still a light block.
            // If something else is there (air, torch, etc.) we should not touch it.
            if (lastLightPos != null && !lastLightPos.equals(currentPos)) {
                class_2680 oldState = world.method_8320(lastLightPos);
                if (oldState.method_26204() == class_2246.field_31037) {
                    class_2680 replacement = replacedBlockState != null
                            ? replacedBlockState
                            : class_2246.field_10124.method_9564();
                    world.method_8652(lastLightPos, replacement, 3);
                }
                // This is cleared even when nothing was restored, so a state saved at the old
                // position is never written at a later one.
                replacedBlockState = null;
            }
 
            class_2680 currentState = world.method_8320(currentPos);
            // This branch is also taken on every tick after this mob placed its own field_31037
            // block here. replacedBlockState then keeps the state saved at placement. Nothing new
            // is saved.
            if (currentState.method_26204() == class_2246.field_31037) {
                lastLightPos = currentPos;
 
            } else if (currentState.method_45474()) {
                replacedBlockState = currentState;
 
                class_2680 lightState = class_2246.field_31037.method_9564()
                        .method_11657(class_6089.field_31187, 15);
                // The placed state gets field_12508 set only when the overwritten state's fluid is
                // class_3612.field_15910.
                if (currentState.method_26227().method_15772() == class_3612.field_15910) {
                    lightState = lightState.method_11657(class_2741.field_12508, Boolean.TRUE);
                }
                world.method_8652(currentPos, lightState, 3);
                lastLightPos = currentPos;
 
            } else {
                // Not replaceable — no light, clear tracking
                lastLightPos = null;
            }
 
        } else {
            // Not on — restore lastLightPos if it is still a light block
            if (lastLightPos != null) {
                // Runs on the first tick after IS_ON goes false, including the tick after the
                // countdown below.
                class_2680 oldState = world.method_8320(lastLightPos);
                if (oldState.method_26204() == class_2246.field_31037) {
                    class_2680 replacement = replacedBlockState != null
                            ? replacedBlockState
                            : class_2246.field_10124.method_9564();
                    world.method_8652(lastLightPos, replacement, 3);
                }
                replacedBlockState = null;
                lastLightPos = null;
            }
        }

        // Server-side countdown
        if (this.isOn() && --this.turnOffTimer <= 0) {
            this.setIsOn(false);
            class_3218 serverWorld = (class_3218) world;
            class_2338 pos = this.method_24515();
            serverWorld.method_8396(null, pos,
                    class_3417.field_14962,
                    class_3419.field_15245, 0.3f, 0.6f);
            // Five particles are placed. With (r - 0.5) * 0.5, r = 0 gives -0.25 and r = 1 gives
            // +0.25. Y is centred 1 above method_23318().
            for (int i = 0; i < 5; i++) {
                double offsetX = (this.field_5974.method_43058() - 0.5) * 0.5;
                double offsetY = 1 + (this.field_5974.method_43058() - 0.5) * 0.5;
                double offsetZ = (this.field_5974.method_43058() - 0.5) * 0.5;
                serverWorld.method_65096(
                        class_2398.field_11251,
                        this.method_23317() + offsetX,
                        this.method_23318() + offsetY,
                        this.method_23321() + offsetZ,
                        1,
                        0, 0, 0,
                        0.0
                );
            }
        }
    }
 
    // -----------------------------------------------------------------------
    // Damage
    // -----------------------------------------------------------------------
 
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        class_1297 cause = source.method_5529();
        // Damage is ignored only when both the source's method_5529() entity and this mob pass
        // isLivingBlock. Any other source goes to super.
        if (LivingBlocksUtils.isLivingBlock(cause) && LivingBlocksUtils.isLivingBlock(this)) return false;
        return super.method_64397(world, source, amount);
    }
    
    // -----------------------------------------------------------------------
    // Animation
    // -----------------------------------------------------------------------
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The names "controller", "catch" and "release" must match the triggerAnim calls in
        // catchAnimation and releaseAnimation.
        controllers.add(new AnimationController<>("controller", 0, state -> {
            if (state.isMoving()) {
                state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                return PlayState.CONTINUE;
            }
            state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        })
        .triggerableAnim("catch",   RawAnimation.begin().then("catch",   Animation.LoopType.PLAY_ONCE))
        .triggerableAnim("release", RawAnimation.begin().then("release", Animation.LoopType.PLAY_ONCE))
        );
    }
 
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
 
    // The animation clock follows the entity's age.
    @Override
    public double getTick(Object object) {
        return this.field_6012;
    }
 
    // -----------------------------------------------------------------------
    // Held item
    // -----------------------------------------------------------------------
 
    public void catchAnimation(class_1799 item) {
        // Calling this again while lit restarts both timers, so the lamp gets a fresh 2400 ticks.
        this.method_6122(class_1268.field_5808, item);
        this.setIsOn(true);
        // 2400 ticks (2 minutes) until the lamp turns off
        this.turnOffTimer = 2400; 

        this.triggerAnim("controller", "catch");
        // release the held item after 30 ticks
        this.consumeTimer = 30;
    }
 
    public void releaseAnimation() {
        // Only the hand and the animation change here. IS_ON and turnOffTimer are left alone.
        this.method_6122(class_1268.field_5808, class_1799.field_8037);
        this.triggerAnim("controller", "release");
    }
    
    // -----------------------------------------------------------------------
    // Death
    // -----------------------------------------------------------------------
 
    @Override
    public void method_6078(class_1282 damageSource) {
        if (!this.method_73183().method_8608()) {
            // IS_ON is cleared before the restore, so handleLightEmission sees the lamp as off if
            // it runs again.
            this.setIsOn(false);
            class_1937 world = this.method_73183();
            // Restore the stale light block so the world is not left with a leaking
            // invisible light source. We clear lastLightPos right after so the rest of
            // the cleanup code does not try to restore the block again.
            if (lastLightPos != null) {
                class_2680 oldState = world.method_8320(lastLightPos);
                if (oldState.method_26204() == class_2246.field_31037) {
                    class_2680 replacement = replacedBlockState != null
                            ? replacedBlockState
                            : class_2246.field_10124.method_9564();
                    world.method_8652(lastLightPos, replacement, 3);
                }
                replacedBlockState = null;
                lastLightPos = null;
            }
             
        }
        super.method_6078(damageSource);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Restore the block this mob replaced with a light block when it is
        // removed — by death (handled in onDeath first, this is the safety net)
        // or any other removal path, so no invisible light source is left behind.
        // Only touches the world if lastLightPos is still a light block — same guard
        // as in handleLightEmission.
        if (!this.method_73183().method_8608() && lastLightPos != null) {
            class_1937 world = this.method_73183();
            class_2680 state = world.method_8320(lastLightPos);
            if (state.method_26204() == class_2246.field_31037) {
                class_2680 replacement = replacedBlockState != null
                        ? replacedBlockState
                        : class_2246.field_10124.method_9564();
                world.method_8652(lastLightPos, replacement, 3);
            }
        }
        super.method_5650(reason);
    }
 
    @Override
    protected void method_16077(class_3218 serverWorld, class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(serverWorld, damageSource, causedByPlayer);
        // One field_8230 stack is added on top of whatever super drops.
        this.method_5775(serverWorld, new class_1799(class_1802.field_8230));
    }
}
