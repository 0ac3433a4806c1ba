/*
 * Mob that collects class_9463 items into a two-slot store and fires them at targets one item per
 * shot. A pickup goal is given a class_9463 filter along with eatAnimation, canAcceptItem and
 * getMaxTakeable. eatAnimation puts the picked-up stack in hand and starts a 20-tick timer, and
 * when the timer runs out the tick moves the held stack into storage with addToStorage. shootAt
 * removes one stored item and launches it, aiming higher for six gravity items. Damage from
 * another living block is refused, and the store is saved, loaded and dropped on death.
 */
package com.Evretra.livingBlocks.entity.custom;

import com.Evretra.livingBlocks.entity.goals.FollowPlayerGoal;
import com.Evretra.livingBlocks.entity.goals.PickupItemGoal;
import com.Evretra.livingBlocks.entity.goals.ShootHostilesAroundPlayerGoal;
import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_9463;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class DispenserMobEntity extends class_1588 implements GeoEntity {
	public static final float SPEED = 0.5f;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Two slots that are never null: the constructor sets both to field_8037, and a slot counts as
	 * filled when method_7960 returns false.
	 */
	private final class_1799[] inventory = new class_1799[2];

	/**
	 * Set to 20 by eatAnimation and counted down each tick; zero means no eat is in progress.
	 */
	private int animationFinishTimer = 0;

	public DispenserMobEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
		super(entityType, world);
		inventory[0] = class_1799.field_8037;
		inventory[1] = class_1799.field_8037;
		method_5971();
	}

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
		// Receives a filter that accepts only class_9463 items, plus eatAnimation, canAcceptItem
		// and getMaxTakeable from this entity.
		this.field_6201.method_6277(0, new PickupItemGoal(this, 
				itemEntity -> isProjectile(itemEntity.method_6983().method_7909()), SPEED, 16.0, 2.25, this::eatAnimation, 
				() -> true, true, this::canAcceptItem, this::getMaxTakeable));
		this.field_6201.method_6277(1,  new ShootHostilesAroundPlayerGoal(this));
		this.field_6201.method_6277(2, new FollowPlayerGoal<>(this, SPEED));	
		this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 10.0F));
		this.field_6201.method_6277(4, new class_1376(this));
	}

	/**
	 * True when any filled slot holds a class_9463 item; the store is left unchanged.
	 */
	public boolean hasProjectileInStorage() {
		for (class_1799 slot : inventory) {
			if (!slot.method_7960() && slot.method_7909() instanceof class_9463) {		
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes a single item, not a stack, by calling method_7971(1) on the first filled class_9463
	 * slot. That slot is reset to field_8037 once it tests unfilled. Returns field_8037 when no
	 * slot matches.
	 */
	public class_1799 getAndRemoveOneProjectile() {
		for (int i = 0; i < inventory.length; i++) {
			class_1799 slot = inventory[i];
			if (!slot.method_7960() && slot.method_7909() instanceof class_9463) {
				class_1799 one = slot.method_7971(1);
				if (slot.method_7960()) inventory[i] = class_1799.field_8037;			
				return one;		
				}
		}
		return class_1799.field_8037;
	} 

	public void shootAt(class_1309 target) {
		class_1799 stack = getAndRemoveOneProjectile();
		// Nothing is fired when no projectile was available or method_8608 is true.
		if (stack.method_7960() || this.method_73183().method_8608()) return;

		class_1792 item = stack.method_7909();
		if (!(item instanceof class_9463 projectileItem)) return;

		class_243 shooterPos = this.method_33571();
		// Launch power comes from the item's own projectile settings and is used both for the aim
		// estimate and for the launch call.
		float power = projectileItem.method_58653().comp_2546();

		// Six specific item fields take the arc-compensated aim. Every other class_9463 item is
		// aimed in a straight line at the target's body.
		boolean gravityProjectile =
			item == class_1802.field_8107 ||
			item == class_1802.field_8236 ||
			item == class_1802.field_8087 ||
			item == class_1802.field_8543 ||
			item == class_1802.field_8803 ||
			item == class_1802.field_8547;

		class_243 dir;

		if (gravityProjectile) {
			class_243 targetEye = target.method_33571();

			double dx = targetEye.field_1352 - shooterPos.field_1352;
			double dz = targetEye.field_1350 - shooterPos.field_1350;
			double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
	
			// Flight time is estimated from horizontal distance at power × 0.99. For power 1.5 at
			// a distance of 14.85, speed is 1.485 and time is 10, so the aim point is raised 0.5 ×
			// 0.05 × 10² = 2.5 above the target's eye.
			double horizSpeed = power * 0.99;
			double timeToTarget = horizontalDistance / horizSpeed;

			double gravity = 0.05;
	
			// Aim higher to make up for the drop over the flight time
			double dropCompensation = 0.5 * gravity * timeToTarget * timeToTarget;

			class_243 aimPoint = targetEye.method_1031(0, dropCompensation, 0);
			dir = aimPoint.method_1020(shooterPos).method_1029();
		} else {
			
			// Straight shots aim at half of the target's method_17682 above its method_73189
			// position; a value of 1.8 aims 0.9 up.
			class_243 targetBody = target.method_73189().method_1031(
					0,
					target.method_17682() * 0.5,
					0		
			);
			dir = targetBody.method_1020(shooterPos).method_1029();
		}
			
		// The projectile starts 0.5 along the unit aim direction from the shooter's method_33571
		// point.
		class_243 spawnPos = shooterPos.method_1019(dir.method_1021(0.5));

		// The class_2350 value comes from the same unit vector and is passed to method_58648
		// together with the spawn point.
		class_2350 direction = class_2350.method_10147(
				(float) dir.field_1352,
				(float) dir.field_1351,
				(float) dir.field_1350
		);
		class_1676 projectile = projectileItem.method_58648(
				this.method_73183(),
				spawnPos,
				stack,
				direction
		);

		// Launches along the unit direction at the item's power with a final argument of 0f. The
		// projectile is then given method_7432(this) and handed to the world's method_8649.
		projectileItem.method_58654(
				projectile,
				dir.field_1352,
				dir.field_1351,
				dir.field_1350,
				power,
				0f
		);

		projectile.method_7432(this);
		this.method_73183().method_8649(projectile);
	}

	/**
	 * Reports whether at least one item could fit. It first looks for a filled slot that matches
	 * by method_31577 and whose method_7947 is below its method_7914, then for any unfilled slot.
	 * An unfilled input gives false.
	 */
	public boolean canAcceptItem(class_1799 stack) {
		if (stack.method_7960()) return false;

		for (class_1799 slot : inventory) {
			if (!slot.method_7960() &&
					class_1799.method_31577(slot, stack) &&
					slot.method_7947() < slot.method_7914()) {

				return true;

			}
		}

		for (class_1799 slot : inventory) {
			if (slot.method_7960()) return true;
		}

		return false;
	}

	/**
	 * Adds up the room for this stack: method_7914 of the stack for each unfilled slot, and
	 * method_7914 − method_7947 for each matching slot. Slots holding other items add nothing.
	 * With a limit of 64, slots [matching 60, unfilled] and 16 offered give capacity 68 and a
	 * result of 16; with [matching 60, other] the result is 4.
	 */
	public int getMaxTakeable(class_1799 stack) {
		if (stack.method_7960()) return 0;

		int remaining = stack.method_7947();
		int capacity = 0;

		for (class_1799 slot : inventory) {
			if (slot.method_7960()) {
				capacity += stack.method_7914();
			} else if (class_1799.method_31577(slot, stack)) {
				capacity += slot.method_7914() - slot.method_7947();
			}
		}

		return Math.min(remaining, capacity);
	}

	/**
	 * Tops up matching slots before using unfilled ones. With a limit of 64, a matching slot at 60
	 * and an unfilled slot, 16 incoming add 4 to the first slot and store method_46651(12) in the
	 * second. Anything beyond the total room is left unstored, and getMaxTakeable computes that
	 * same room.
	 */
	public void addToStorage(class_1799 stack) {
		if (stack.method_7960()) return;

		int remaining = stack.method_7947();

		for (int i = 0; i < inventory.length; i++) {
			class_1799 slot = inventory[i];

			if (!slot.method_7960() &&
					class_1799.method_31577(slot, stack)) {

				int space = slot.method_7914() - slot.method_7947();
				int add = Math.min(space, remaining);

				if (add > 0) {
					slot.method_7933(add);
					remaining -= add;
				}

				if (remaining <= 0) return;
			}
		}

		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i].method_7960()) {
				int take = Math.min(stack.method_7914(), remaining);
				inventory[i] = stack.method_46651(take);
				remaining -= take;

				if (remaining <= 0) return;
			}
		}
	}

	@Override
	public void method_6007() {
		super.method_6007();
		// Uses the same damping as the chest mob: horizontal velocity is scaled by 0.8 while
		// method_5942().method_6357() is true.
		if (this.method_5942().method_6357()) {
			class_243 vel = this.method_18798();
			this.method_18800(vel.field_1352 * 0.8, vel.field_1351, vel.field_1350 * 0.8);
		}
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// Unlike the chest mob's drop timer, this runs with no side check. The 20 set by
		// eatAnimation reaches zero on the twentieth tick call afterwards, and only then does the
		// held stack move into storage and the hand get cleared.
		if (this.animationFinishTimer > 0 ) {
			this.animationFinishTimer--;

			if (this.animationFinishTimer == 0) {	
				class_1799 held = this.method_6047();
				if (!held.method_7960()) {

					addToStorage(held);

					this.method_6122(class_1268.field_5808, class_1799.field_8037);

				}

			}

		}
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		    class_1297 cause = source.method_5529();

		    // Living blocks cannot hurt one another: when the source's method_5529 entity and this
		    // mob both pass isLivingBlock, super is never called.
		    if (LivingBlocksUtils.isLivingBlock(cause) && LivingBlocksUtils.isLivingBlock(this)) {
		        return false; // cancel damage
		    }

		    return super.method_64397(world, source, amount);
	}
	
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The names "controller" and "eat" must match the triggerAnim call in eatAnimation. The
		// triggered sequence plays eat and then finish_eat, once each.
		controllers.add(new AnimationController<>("controller", 0, state -> {
			if (state.isMoving()) {
				state.setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
				return PlayState.CONTINUE;
			}
			state.setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
			return PlayState.CONTINUE;
		})
		.triggerableAnim("eat",
				RawAnimation.begin().then("eat", Animation.LoopType.PLAY_ONCE)
				.then("finish_eat", Animation.LoopType.PLAY_ONCE)
		));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	@Override
	public double getTick(Object object) {
		return this.field_6012;
	}

	/**
	 * Returns early while a previous eat is in progress. Otherwise method_7972 of the given stack
	 * goes into the field_5808 hand and the 20-tick countdown begins.
	 */
	public void eatAnimation(class_1799 eat) {
		if (this.animationFinishTimer> 0 ) return;
		
        this.method_6122(class_1268.field_5808, eat.method_7972());
	
		triggerAnim("controller", "eat");
		this.animationFinishTimer = 20;
	}

	@Override
	protected void method_5652(class_11372 view) {
		super.method_5652(view);

		// Saves both slots in order, unfilled ones included. The stack held during an eat is not
		// part of this list.
		class_11372.class_11373<class_1799> list = view.method_71467("inventory", class_1799.field_24671);
		for (class_1799 stack : inventory) {
			list.method_71484(stack);
		}
	}

	@Override
	protected void method_5749(class_11368 view) {
		super.method_5749(view);

		// Fills up to two slots from the saved list. Surplus entries are skipped, and slots the
		// list does not reach are reset to field_8037.
		int i = 0;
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

		// Always drops one class_1802.field_8357 stack, then each filled slot.
		this.method_5775(serverWorld, new class_1799(class_1802.field_8357));

		for (class_1799 slot : inventory) {
			if (!slot.method_7960()) {
				this.method_5775(serverWorld, slot.method_7972());
			}	
		}
	}

	/**
	 * Uses the same class_9463 test as hasProjectileInStorage and shootAt, so the pickup filter
	 * accepts exactly the items those methods look for.
	 */
	private boolean isProjectile(class_1792 item) {
		return item instanceof class_9463;
	}

}
