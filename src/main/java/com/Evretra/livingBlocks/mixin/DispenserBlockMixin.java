/*
 * Turns a powered dispenser into a DispenserMobEntity when it holds at least five different
 * projectile item types. On a server neighbour update while the dispenser receives redstone power,
 * it collects the distinct projectile items in its slots and uses up one item of five of those
 * types. It then ejects everything left as item entities, removes the block without drops and
 * spawns the mob at its centre. The nearest player within 32 blocks gets the dispenser
 * advancement, and the vanilla handling is cancelled.
 */
package com.Evretra.livingBlocks.mixin;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2601;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9463;
import net.minecraft.class_9904;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2315.class)
public class DispenserBlockMixin {

    @Inject(method = "method_9612",
            at = @At("HEAD"), cancellable = true)
    private void onNeighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify, CallbackInfo ci) {
        if (world.method_8608()) return;
        boolean powered = world.method_49803(pos);
        if (!powered) return;
        class_2586 be = world.method_8321(pos);
        if (!(be instanceof class_2601 dispenser)) return;

        // Distinct projectile item types held by the dispenser
        Set<class_1792> projectileTypes = new HashSet<>();
        for (int i = 0; i < dispenser.method_5439(); i++) {
            class_1799 stack = dispenser.method_5438(i);
            if (!stack.method_7960() && stack.method_7909() instanceof class_9463) {
                projectileTypes.add(stack.method_7909());
            }
        }

        // With fewer than five distinct types, the method returns before changing anything and
        // vanilla dispensing goes ahead.
        if (projectileTypes.size() < 5) return;

        List<class_1792> typesToConsume = new ArrayList<>(projectileTypes);
        // The first five types in the set's iteration order are spent, so with six or more types
        // which ones are used is not fixed. Each type loses one item from the first slot holding
        // it, e.g. 16 arrows become 15.
        for (int k = 0; k < 5; k++) {
            class_1792 type = typesToConsume.get(k);
            for (int i = 0; i < dispenser.method_5439(); i++) {
                class_1799 stack = dispenser.method_5438(i);
                if (!stack.method_7960() && stack.method_7909() == type) {
                    stack.method_7934(1);
                    // A stack shrunk to zero is replaced by the empty stack, so the slot reads as
                    // empty.
                    if (stack.method_7960()) dispenser.method_5447(i, class_1799.field_8037);
                    break;
                }
            }
        }

        // Drop leftover items
        for (int i = 0; i < dispenser.method_5439(); i++) {
            // Each remaining stack is copied into an item entity at the block centre and its slot
            // is cleared. Removing the block afterwards therefore cannot drop the same items
            // again.
            class_1799 stack = dispenser.method_5438(i);
            if (!stack.method_7960()) {
                class_1542 itemEntity = new class_1542(world,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        stack.method_7972());
                // Horizontal speed is nextDouble*0.2-0.1, which falls in [-0.1, 0.1), e.g. 0.75
                // gives 0.05. Vertical speed is a fixed 0.2 upward.
                itemEntity.method_18800(
                        (world.method_8409().method_43058() * 0.2 - 0.1),
                        0.2,
                        (world.method_8409().method_43058() * 0.2 - 0.1));
                world.method_8649(itemEntity);
                dispenser.method_5447(i, class_1799.field_8037);
            }
        }

        world.method_22352(pos, false);
        DispenserMobEntity mob = new DispenserMobEntity(Evretra.DISPENSER_MOB, world);
        mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(mob);

        // The advancement goes to the closest player within 32 blocks of the block centre, who is
        // not necessarily whoever powered it. Players that are not server players, and missing
        // advancements, are skipped.
        class_1657 nearest = world.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 32, false);
        if (nearest instanceof class_3222 serverPlayer) {
            var advId = class_2960.method_60655("evretra", "living_blocks/dispenser");
            var adv = serverPlayer.method_51469().method_8503().method_3851().method_12896(advId);
            if (adv != null) {
                var progress = serverPlayer.method_14236().method_12882(adv);
                if (!progress.method_740()) {
                    serverPlayer.method_14236().method_12878(adv, "happened");
                }
            }
        }

        // Cancelling at the head stops the dispenser's own power handling for this update, so it
        // does not fire.
        ci.cancel();
    }
}
