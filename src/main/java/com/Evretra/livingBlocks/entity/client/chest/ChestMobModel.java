/*
 * GeckoLib model that tells the renderer where the chest mob's geometry, texture and animation
 * files live, all in the mod's namespace. Every path is fixed, so each chest mob draws the same
 * way whatever its render state.
 */
package com.Evretra.livingBlocks.entity.client.chest;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.ChestMobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class ChestMobModel extends GeoModel<ChestMobEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "geo/chest");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "textures/entity/chest.png");
    }

    @Override
    public class_2960 getAnimationResource(ChestMobEntity animatable) {
        return class_2960.method_60655(Evretra.MOD_ID, "chest");
    }
}
