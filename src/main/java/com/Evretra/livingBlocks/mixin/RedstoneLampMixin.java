/*
 * Replaces a redstone lamp with a LampMobEntity when it is first powered. On a server neighbour
 * update, a lamp that receives power while unlit is removed without drops, and the mob spawns
 * centred on its position. The closest player within 32 blocks is then granted the lamp
 * advancement once. The vanilla update is cancelled in that case, so the lamp never lights.
 */
package com.Evretra.livingBlocks.mixin;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9904;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2453.class)
public class RedstoneLampMixin {

    @Inject(method = "method_9612", at = @At("HEAD"), cancellable = true)
    private void onNeighborUpdate(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify, CallbackInfo ci) {
        if (world.method_8608()) return;
        boolean powered = world.method_49803(pos);
        // An unpowered lamp or one that is already lit falls through to vanilla handling, so only
        // the change from unlit to powered transforms it.
        if (!powered || state.method_11654(class_2453.field_11413)) return;
        world.method_22352(pos, false);
        LampMobEntity lampEntity = new LampMobEntity(Evretra.LAMP_MOB, world);
        lampEntity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(lampEntity);
        // Only a server player found within 32 blocks of the block centre is rewarded. If the
        // advancement id is not loaded, it is skipped.
        class_1657 nearest = world.method_18459(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 32, false);
        if (nearest instanceof class_3222 serverPlayer) {
            var advId = class_2960.method_60655("evretra", "living_blocks/lamp");
            var adv = serverPlayer.method_51469().method_8503().method_3851().method_12896(advId);
            if (adv != null) {
                var progress = serverPlayer.method_14236().method_12882(adv);
                if (!progress.method_740()) serverPlayer.method_14236().method_12878(adv, "happened");
            }
        }
        ci.cancel();
    }
}
