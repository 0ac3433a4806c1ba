/*
 * GeckoLib model for the lamp mob, whose texture follows an on/off flag carried in the render
 * state. LampMobRenderer stores the flag under IS_ON when it fills in the render data, and the
 * texture lookup reads it back, so both sides must use this same ticket.
 */
package com.Evretra.livingBlocks.entity.client.lamp;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class LampMobModel extends GeoModel<LampMobEntity> {
    /**
     * Typed key for the lamp's per-frame on/off flag.
     */
    public static final DataTicket<Boolean> IS_ON = DataTicket.create("evretra_lamp_is_on", Boolean.class);

    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655(Evretra.MOD_ID, "geo/lamp");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        // A missing flag counts as off, and Boolean.TRUE.equals also turns a null into false. When
        // the flag is true, the path becomes textures/entity/lamp/lamp_on.png.
        boolean isOn = Boolean.TRUE.equals(renderState.getOrDefaultGeckolibData(IS_ON, false));

        return class_2960.method_60655(Evretra.MOD_ID, "textures/entity/lamp/" + (isOn ? "lamp_on.png" : "lamp_off.png"));
    }

    @Override
    public class_2960 getAnimationResource(LampMobEntity animatable) {
        return class_2960.method_60655(Evretra.MOD_ID, "lamp");
    }
}
