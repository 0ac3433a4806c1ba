/*
 * Points GeckoLib at the command block mob's geometry, texture and animation resources, each one a
 * constant identifier in the mod's namespace. None of them depends on the render state or the
 * entity, so every instance looks alike.
 */
package com.Evretra.livingBlocks.entity.client.commandBlock;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.CommandBlockMobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class CommandBlockMobModel extends GeoModel<CommandBlockMobEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "geo/command_block");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "textures/entity/command_block.png");
    }

    /**
     * The animation id is just the bare name, without the geo/ prefix that the model id carries.
     */
    @Override
    public class_2960 getAnimationResource(CommandBlockMobEntity animatable) {
        return class_2960.method_60655(Evretra.MOD_ID, "command_block");
    }
}
