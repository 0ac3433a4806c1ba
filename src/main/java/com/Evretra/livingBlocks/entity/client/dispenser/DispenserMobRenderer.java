/*
 * Draws the dispenser mob with GeckoLib. The constructor gives GeoEntityRenderer a new
 * DispenserMobModel and then sets the inherited field_4673 to 0.3f. R, the render state type, must
 * be both a class_10042 and a GeoRenderState.
 */
package com.Evretra.livingBlocks.entity.client.dispenser;

import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;

import net.minecraft.class_10042;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class DispenserMobRenderer<R extends class_10042 & GeoRenderState>
        extends GeoEntityRenderer<DispenserMobEntity, R> {

    public DispenserMobRenderer(class_5617.class_5618 ctx) {
        super(ctx, new DispenserMobModel());
        this.field_4673 = 0.3f;
    }
}
