/*
 * Gives a chest a chance to turn into one or two ChestMobEntity mobs when a player uses it,
 * instead of opening. At the start of the chest's use handling on the server, a 10% roll decides.
 * On success, each chest half's 27 slots are copied into an array and emptied, the block is
 * removed without drops, and a mob carrying that array spawns centred on each former block. The
 * player then gets the chest advancement, and the use is reported as handled.
 */
package com.Evretra.livingBlocks.mixin;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.ChestMobEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2281.class)
public class ChestBlockMixin {

    @Inject(method = "method_55766",
            at = @At("HEAD"), cancellable = true)
    private void transformChestToMob(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_3965 hit,
            CallbackInfoReturnable<class_1269> cir) {

        // nextFloat is in [0, 1), so a roll like 0.05 continues, while 0.1 or above leaves the
        // chest to open normally. Client calls return early and keep vanilla behaviour.
        if (world.method_8608()) return;
        // Only a 10% chance to come alive
        if (world.field_9229.method_43057() >= 0.1f) return;

        class_2586 be = world.method_8321(pos);
        if (!(be instanceof class_2595 chest)) return;

        class_2745 type = state.method_11654(class_2281.field_10770);

        // A single chest yields one mob. Any other type is handled as one half of a double chest.
        if (type == class_2745.field_12569) {
            // Copies are stored and each slot is cleared before the block is broken, so breaking
            // it does not also scatter the same items.
            class_1799[] stolen = new class_1799[27];
            for (int i = 0; i < 27; i++) {
                stolen[i] = chest.method_5438(i).method_7972();
                chest.method_5447(i, class_1799.field_8037);
            }
            world.method_22352(pos, false);
            ChestMobEntity mob = new ChestMobEntity(Evretra.CHEST_MOB, world);
            mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
            mob.setStolenInventory(stolen);
            world.method_8649(mob);

        } else {
            class_2350 facing = state.method_11654(class_2281.field_10768);
            // The partner half lies clockwise from the facing for the left type and
            // counter-clockwise otherwise.
            class_2350 offsetDir = type == class_2745.field_12574 ? facing.method_10170() : facing.method_10160();
            class_2338 otherPos = pos.method_10093(offsetDir);

            class_2586 otherBe = world.method_8321(otherPos);
            // Nothing has been changed yet at this point, so if the partner is not a chest block
            // entity, returning leaves the chest to open normally.
            if (!(otherBe instanceof class_2595 otherChest)) return;

            class_1799[] stolen1 = new class_1799[27];
            class_1799[] stolen2 = new class_1799[27];

            // Both halves are emptied in one loop, each into its own array, so each mob carries
            // only the items from the block it replaces.
            for (int i = 0; i < 27; i++) {
                stolen1[i] = chest.method_5438(i).method_7972();
                chest.method_5447(i, class_1799.field_8037);
                stolen2[i] = otherChest.method_5438(i).method_7972();
                otherChest.method_5447(i, class_1799.field_8037);
            }

            world.method_22352(pos, false);
            world.method_22352(otherPos, false);

            ChestMobEntity mob1 = new ChestMobEntity(Evretra.CHEST_MOB, world);
            mob1.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
            mob1.setStolenInventory(stolen1);
            world.method_8649(mob1);

            ChestMobEntity mob2 = new ChestMobEntity(Evretra.CHEST_MOB, world);
            mob2.method_5808(otherPos.method_10263() + 0.5, otherPos.method_10264(), otherPos.method_10260() + 0.5, 0, 0);
            mob2.setStolenInventory(stolen2);
            world.method_8649(mob2);
        }

        // Only server players are checked. The criterion is granted once, and if the advancement
        // id is not loaded it is skipped.
        if (player instanceof class_3222 serverPlayer) {
            var advId = class_2960.method_60655("evretra", "living_blocks/chest");
            var adv = serverPlayer.method_51469().method_8503()
                    .method_3851().method_12896(advId);
            if (adv != null) {
                var progress = serverPlayer.method_14236().method_12882(adv);
                if (!progress.method_740()) {
                    serverPlayer.method_14236().method_12878(adv, "happened");
                }
            }
        }

        // Setting a return value cancels the original method, so the chest does not open after it
        // transforms.
        cir.setReturnValue(class_1269.field_5812);
    }
}
