/*
 * GeckoLib model that maps the dispenser mob to its geometry, texture and animation identifiers in
 * the mod's namespace. Every path is constant, so no per-frame state changes how a dispenser mob
 * looks.
 */
package com.Evretra.livingBlocks.entity.client.dispenser;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class DispenserMobModel extends GeoModel<DispenserMobEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "geo/dispenser");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "textures/entity/dispenser.png");
    }

    /**
     * The animation is looked up from the entity instead of the render state, yet the result here
     * is still the same fixed id.
     */
    @Override
    public class_2960 getAnimationResource(DispenserMobEntity animatable) {
        return class_2960.method_60655(Evretra.MOD_ID, "dispenser");
    }
}
