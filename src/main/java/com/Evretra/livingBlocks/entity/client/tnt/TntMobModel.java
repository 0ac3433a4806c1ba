/*
 * GeckoLib model for TntMobEntity that points at its geometry, texture and animation resources
 * under the "evretra" namespace. Each getter ignores its argument and returns a fixed location, so
 * every instance uses the same three resources.
 */
package com.Evretra.livingBlocks.entity.client.tnt;

import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class TntMobModel extends GeoModel<TntMobEntity> {

	@Override
	public class_2960 getModelResource(GeoRenderState state) {
		return class_2960.method_60655("evretra", "geo/tnt");
	}

	@Override
	public class_2960 getTextureResource(GeoRenderState state) {
		return class_2960.method_60655("evretra", "textures/entity/tnt.png");
	}

	@Override
	public class_2960 getAnimationResource(TntMobEntity animatable) {
		return class_2960.method_60655("evretra", "tnt");
	}

}
