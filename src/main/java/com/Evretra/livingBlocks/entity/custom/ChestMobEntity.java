/*
 * Mob that carries up to 27 item stacks and, on the server, sheds them one at a time. On every
 * 40th tick a random roll at or below 0.25 pulls the first filled slot, and dropAnimation starts
 * the drop_item animation and a 20-tick timer. The stack is put in hand halfway through and thrown
 * as a class_1542 entity at the end. While in flight the stack lives in pendingDropStack rather
 * than the inventory, so saving, loading and death drops each account for it separately. Contents
 * are supplied from outside through setStolenInventory.
 */
package com.Evretra.livingBlocks.entity.custom;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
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

public class ChestMobEntity extends class_1588 implements GeoEntity {
	public static final float SPEED = 0.5f;
	public static final float RUN_SPEED = 0.8f;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Slots never hold null: the constructor fills all 27 with field_8037. A slot counts as filled
	 * when method_7960 returns false.
	 */
	private final class_1799[] inventory = new class_1799[27];

	/**
	 * Counts down once per server tick from 20 while a drop is in progress; zero means no drop is
	 * running.
	 */
	private int dropFinishTimer = 0;
	/**
	 * Holds the stack taken from the inventory for the drop in progress, or field_8037 when none
	 * is pending.
	 */
	private class_1799 pendingDropStack = class_1799.field_8037;

	public ChestMobEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
		for (int i = 0; i < inventory.length; i++) {
			inventory[i] = class_1799.field_8037;
		}
		method_5971();
	}

	/**
	 * Sets base values for five attributes. The one given SPEED uses the same constant the flee
	 * goal receives as its slow speed.
	 */
	public static class_5132.class_5133 createAttributes() {
		return class_1588.method_26918()
				.method_26868(class_5134.field_23716, 20.0D)
				.method_26868(class_5134.field_23721, 15.0D)
				.method_26868(class_5134.field_23719, SPEED)
				.method_26868(class_5134.field_47761, 1.25D)
				.method_26868(class_5134.field_23717, 48.0D);
	}

	@Override
	protected void method_5959() {
		// Goals take priorities 1 to 5. Fleeing from class_1657 entities uses a distance of 8.0
		// and the two speeds SPEED and RUN_SPEED.
		this.field_6201.method_6277(1, new EscapeDangerGoal(this, RUN_SPEED));
		this.field_6201.method_6277(2, new FleeGoal<>(this, class_1657.class, 8.0F, SPEED,  RUN_SPEED));
		this.field_6201.method_6277(3, new class_1394(this, 0.8D));
		this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 10.0F));
		this.field_6201.method_6277(5, new class_1376(this));
	}

	/**
	 * Takes a whole stack, not one item: it returns the first filled slot and resets that slot to
	 * field_8037. With every slot unfilled it returns field_8037, which the tick checks before
	 * starting a drop.
	 */
	public class_1799 getAndRemoveOneStack() {
		for (int i = 0; i < inventory.length; i++) {
			class_1799 slot = inventory[i];
			if (!slot.method_7960()) {
				inventory[i] = class_1799.field_8037;
				return slot;
			}
		}
		return class_1799.field_8037;
	}

	/**
	 * Writes min(27, stolen.length) slots, storing method_7972 of each entry and field_8037 for
	 * null entries. Slots past the end of a shorter array keep what they held, and extra entries
	 * in a longer array are ignored.
	 */
	public void setStolenInventory(class_1799[] stolen) {
		for (int i = 0; i < inventory.length && i < stolen.length; i++) {
			this.inventory[i] = stolen[i] == null ? class_1799.field_8037 : stolen[i].method_7972();
		}
	}

	@Override
	public void method_6007() {
		super.method_6007();
		// Damps horizontal motion when this check passes: a velocity of (1.0, 0.2, 0.5) becomes
		// (0.8, 0.2, 0.4), and vertical speed is left alone.
		if (this.method_5942().method_6357()) {
			class_243 vel = this.method_18798();
			this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
		}
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Drops are driven only from one side. When method_8608 is true, the tick ends after the
		// base update.
		if (this.method_73183().method_8608()) return;
		class_3218 serverWorld = (class_3218) this.method_73183();

		// Rolls only on ticks whose field_6012 is a multiple of 40, and proceeds only if the roll
		// is at or below 0.25.
		if (this.field_6012 % 40 == 0 && this.field_5974.method_43057() <= 0.25f) {
			class_1799 toDrop = getAndRemoveOneStack();
			if (!toDrop.method_7960()) {
				dropAnimation(toDrop);
			}
		}	

		if (dropFinishTimer > 0) {
			// On the tick that starts a drop this check sees 20. The value 10 is therefore seen
			// ten ticks later, which puts the pending stack into the field_5808 hand midway
			// through the animation.
			if (dropFinishTimer == 10) {
				this.method_6122(class_1268.field_5808, pendingDropStack.method_7972());
			}
			dropFinishTimer--;
			// The timer reaches zero on the nineteenth tick after the start, and whatever is in
			// the hand is then thrown. pendingDropStack is cleared even if the hand was emptied in
			// between.
			if (dropFinishTimer == 0) {	
				class_1799 held = this.method_5998(class_1268.field_5808);
				if (!held.method_7960()) {
					// The item entity spawns 0.5 above this mob's position.
					class_1542 itemEntity = new class_1542(
							serverWorld, this.method_23317(),
							this.method_23318() + 0.5, 
							this.method_23321(), 
							held.method_7972());

					class_243 forward = this.method_5720();
					// Horizontal speed is 0.65 along the facing vector plus (roll − 0.5) × 0.35 of
					// jitter; for example, a roll of 0.9 adds 0.14. Vertical speed is a fixed
					// 0.38.
					itemEntity.method_18800(
							forward.field_1352 * 0.65 + (this.field_5974.method_43058() - 0.5) * 0.35, 
							0.38, 
							forward.field_1350 * 0.65 + (this.field_5974.method_43058() - 0.5) * 0.35);
					serverWorld.method_8649(itemEntity);

					this.method_6122(class_1268.field_5808, class_1799.field_8037);
				}
				pendingDropStack = class_1799.field_8037;
			}
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The controller name and the drop_item trigger name must match the strings in
		// dropAnimation's triggerAnim call.
		controllers.add(new AnimationController<>("controller", 0, state -> {
			if (state.isMoving()) {
				state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
				return PlayState.CONTINUE;
			}
			state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
			return PlayState.CONTINUE;
		})
		.triggerableAnim("drop_item",
				RawAnimation.begin().then("drop_item", Animation.LoopType.PLAY_ONCE)
		));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public double getTick(Object object) {
		// Reports the entity's tick counter, the same field_6012 the drop schedule uses.
		return this.field_6012;
	}

	/**
	 * Only one drop runs at a time. While dropFinishTimer is above zero, the call returns without
	 * touching pendingDropStack or the timer.
	 */
	public void dropAnimation(class_1799 drop) {
		if (dropFinishTimer > 0) return;
		pendingDropStack = drop.method_7972();
		triggerAnim("controller", "drop_item");
		dropFinishTimer = 20;
	}

	@Override
	protected void method_5652(class_11372 view) {
		super.method_5652(view);

		// The stack in flight is not in any slot, so it is written in place of the first unfilled
		// slot. pending is then reset, so it is written at most once and later unfilled slots are
		// saved as they are.
		class_11372.class_11373<class_1799> list = view.method_71467("inventory", class_1799.field_24671);
		class_1799 pending = pendingDropStack;
		for (class_1799 stack : inventory) {
			list.method_71484(stack.method_7960() ? pending : stack);
			if (stack.method_7960()) pending = class_1799.field_8037;
		}
	}

	@Override
	protected void method_5749(class_11368 view) {
		super.method_5749(view);
		// Clears the hand before restoring slots, because a pending stack was saved into the
		// inventory list and keeping it in hand too would give it twice. The timer is not saved
		// and stays at its initial zero.
		this.method_6122(class_1268.field_5808, class_1799.field_8037);

		int i = 0;
		// Copies entries in order up to 27. Surplus entries are skipped, and any slots the saved
		// list did not reach are set to field_8037.
		for (class_1799 stack : view.method_71437("inventory", class_1799.field_24671)) {
			if (i < inventory.length) {
				inventory[i] = stack;
			}
			i++;
		}
		for (; i < inventory.length; i++) {
			inventory[i] = class_1799.field_8037;
		}
	}

	@Override
	protected void method_16077(class_3218 serverWorld, class_1282 damageSource, boolean causedByPlayer) {
		super.method_16077(serverWorld, damageSource, causedByPlayer);

		// Always drops one class_1802.field_8106 stack, then every filled slot.
		this.method_5775(serverWorld, new class_1799(class_1802.field_8106));

		for (class_1799 slot : inventory) {
			if (!slot.method_7960()) {
				this.method_5775(serverWorld, slot.method_7972());
			}
		}
		// A drop cut short by death still releases its stack: the hand is cleared and
		// pendingDropStack is dropped here.
		if (!pendingDropStack.method_7960()) {
			this.method_6122(class_1268.field_5808, class_1799.field_8037);
			this.method_5775(serverWorld, pendingDropStack.method_7972());
		}
	}

	/**
	 * Passes the chest mob and speed straight to class_1374 and adds nothing else.
	 */
	static class EscapeDangerGoal extends class_1374 {
		public EscapeDangerGoal(ChestMobEntity chest, double speed) {
			super(chest, speed);
		}
	}

	/**
	 * Forwards all of its arguments unchanged to class_1338.
	 */
	static class FleeGoal<T extends class_1309> extends class_1338<T> {
		public FleeGoal(ChestMobEntity chest,
				Class<T> fleeFromType,
				float distance,
				double slowSpeed,
				double fastSpeed) {
			super(chest, fleeFromType, distance, slowSpeed, fastSpeed);
		}
	}
}
