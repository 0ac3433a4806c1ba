/*
 * Replaces a TNT entity's explosion with a TntMobEntity. When the explosion would run, the server
 * spawns the mob at the TNT's exact position and grants the closest player within 32 blocks the
 * tnt advancement once. On both sides the TNT entity is then removed and the original explosion is
 * cancelled, so no blocks are destroyed.
 */
package com.Evretra.livingBlocks.mixin;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1541.class)
public abstract class TntEntityMixin {

    @Inject(method = "method_6971", at = @At("HEAD"), cancellable = true)
    private void replaceExplosion(CallbackInfo ci) {
        class_1541 self = (class_1541)(Object)this;
        var world = self.method_73183();
        // The client skips this block and only removes its TNT below; the mob and the advancement
        // come from the server.
        if (!world.method_8608()) {
            // Spawn the mob instead of exploding
            TntMobEntity mob = new TntMobEntity(Evretra.TNT_MOB, world);
            // The mob uses the TNT's exact coordinates, unlike the block mixins, which centre the
            // mob on a block.
            mob.method_5814(self.method_23317(), self.method_23318(), self.method_23321());
            world.method_8649(mob);
            class_1657 nearest = world.method_18459(
                    self.method_23317(), self.method_23318(), self.method_23321(), 32, false);
            if (nearest instanceof class_3222 serverPlayer) {
                var advId = class_2960.method_60655("evretra", "living_blocks/tnt");
                var adv = serverPlayer.method_51469().method_8503()
                        .method_3851().method_12896(advId);
                if (adv != null) {
                    var progress = serverPlayer.method_14236().method_12882(adv);
                    if (!progress.method_740()) {
                        serverPlayer.method_14236()
                                .method_12878(adv, "happened");
                    }
                }
            }
        }
        self.method_31472(); // remove TNT without exploding
        ci.cancel(); // prevent the original explode() from running
    }
}
