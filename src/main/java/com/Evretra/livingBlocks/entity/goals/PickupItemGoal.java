/*
 * Drives a mob to the nearest acceptable dropped item and passes some or all of its stack to a
 * callback. The start check runs only while the main hand is empty and the caller's condition
 * holds. It then picks the closest item entity within searchRange that passes both the entity
 * predicate and the stack predicate. The continue check repeats those tests, so the goal drops the
 * item as soon as any of them fails. Each tick paths to the item; once it is within pickupRange,
 * the amount to take is split off, the ground item is updated or removed, and the taken stack goes
 * to onSuccessfulPickup.
 */
package com.Evretra.livingBlocks.entity.goals;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1799;

public class PickupItemGoal extends class_1352 {
    protected final class_1314 entity;
    protected final Predicate<class_1542> targetPredicate;
    protected final double speed;
    protected final double searchRange;
    /**
     * Stored squared so tick can compare it directly with a squared distance; a pickupRange of 2
     * gives 4.
     */
    protected final double pickupRangeSquared;
    protected final Consumer<class_1799> onSuccessfulPickup;
    protected final BooleanSupplier canPickupCondition;

    protected final boolean pickupWholeStack;
    protected final Predicate<class_1799> canAcceptPredicate;
    /**
     * Caps how many items one pickup can take from a stack; a result of zero or less cancels the
     * pickup.
     */
    protected final Function<class_1799, Integer> getMaxTakeableFunction;

    protected class_1542 targetItem;

    // Defaults: takes one item at a time and accepts any stack
    public PickupItemGoal(
            class_1314 entity,
            Predicate<class_1542> targetPredicate,
            double speed,
            double searchRange,
            double pickupRange,
            Consumer<class_1799> onSuccessfulPickup,
            BooleanSupplier canPickupCondition
    ) {
        // Delegates with whole-stack off, every stack accepted and a cap of 1, so each pickup
        // takes exactly one item.
        this(
                entity,
                targetPredicate,
                speed,
                searchRange,
                pickupRange,
                onSuccessfulPickup,
                canPickupCondition,
                false,
                stack -> true,
                stack -> 1
        );
    }

    public PickupItemGoal(
            class_1314 entity,
            Predicate<class_1542> targetPredicate,
            double speed,
            double searchRange,
            double pickupRange,
            Consumer<class_1799> onSuccessfulPickup,
            BooleanSupplier canPickupCondition,
            boolean pickupWholeStack,
            Predicate<class_1799> canAcceptPredicate,
            Function<class_1799, Integer> getMaxTakeableFunction
    ) {
        this.entity = entity;
        this.targetPredicate = targetPredicate;
        this.speed = speed;
        this.searchRange = searchRange;
        this.pickupRangeSquared = pickupRange * pickupRange;
        this.onSuccessfulPickup = onSuccessfulPickup;
        this.canPickupCondition = canPickupCondition;
        this.pickupWholeStack = pickupWholeStack;
        this.canAcceptPredicate = canAcceptPredicate;
        this.getMaxTakeableFunction = getMaxTakeableFunction;
        // Claims only this one control flag, so goals that use the other flags can still run
        // alongside it.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Only when the main hand is empty
        if (!entity.method_6047().method_7960()) {
            return false;
        }

        // Can pick up according to condition
        if (!canPickupCondition.getAsBoolean()) {
            return false;
        }

        // Nearest item entity accepted by both predicates
        targetItem = entity.method_73183().method_8390(
                class_1542.class,
                entity.method_5829().method_1014(searchRange),
                e -> targetPredicate.test(e) &&
                        canAcceptPredicate.test(e.method_6983()) &&
                        !e.method_31481()
        ).stream().min(Comparator.comparingDouble(entity::method_5858)).orElse(null);

        return targetItem != null;
    }

    @Override
    public boolean method_6266() {
        return targetItem != null &&
                !targetItem.method_31481() &&
                entity.method_6047().method_7960() &&
                targetPredicate.test(targetItem) &&
                canAcceptPredicate.test(targetItem.method_6983()) &&
                canPickupCondition.getAsBoolean();
    }

    @Override
    public void method_6268() {
        if (targetItem == null) return;

        double tx = targetItem.method_23317();
        double ty = targetItem.method_23318();
        double tz = targetItem.method_23321();

        // The path is re-issued every tick, so the mob follows an item that is still sliding or
        // falling.
        entity.method_5942().method_6337(tx, ty, tz, speed);

        if (entity.method_5858(targetItem) <= pickupRangeSquared) {
            class_1799 groundStack = targetItem.method_6983();

            // Example: a ground stack of 16 with whole-stack on and a cap of 10 takes 10 and
            // leaves 6; with whole-stack off it takes 1.
            int takeAmount = pickupWholeStack ? groundStack.method_7947() : 1;
            int maxStorage = getMaxTakeableFunction.apply(groundStack);
            int actualTake = Math.min(takeAmount, maxStorage);

            // Clearing the target makes the continue check fail, which stops the goal and its
            // navigation; a later start may choose the same item again.
            if (actualTake <= 0) {
                targetItem = null;
                return;
            }

            // Splitting shrinks groundStack in place and returns the taken part as its own stack.
            class_1799 toPickup = groundStack.method_7971(actualTake);

            if (groundStack.method_7960()) {
                // An emptied stack means nothing is left on the ground, so the item entity is
                // removed instead of being kept with zero items.
                targetItem.method_31472();
            } else {
                // Stores the reduced stack back on the item entity so its remaining count stays
                // current.
                targetItem.method_6979(groundStack);
            }

            onSuccessfulPickup.accept(toPickup);
            // Clearing here ends the goal at the next continue check, so each run takes from at
            // most one item entity.
            targetItem = null;
        }
    }

    @Override
    public void method_6270() {
        targetItem = null;
        entity.method_5942().method_6340();
    }
}
