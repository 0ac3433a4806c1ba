/*
 * Draws the lamp mob with LampMobModel, a held-item layer and full brightness while the lamp is
 * lit. Each frame, addRenderData copies the entity's isOn into the render state, and LampMobModel
 * reads it there to pick its texture. The block-light override reads the same flag straight from
 * the entity. The held item is shifted by the three static offsets and scaled to 90% before the
 * standard item-in-hand drawing runs.
 */
package com.Evretra.livingBlocks.entity.client.lamp;

import com.Evretra.livingBlocks.entity.custom.LampMobEntity;

import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_811;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.layer.ItemInHandGeoLayer;

public class LampMobRenderer<R extends class_10042 & GeoRenderState>
        extends GeoEntityRenderer<LampMobEntity, R> {

    /**
     * Translation applied to the held item before it is drawn. These fields are public, static and
     * mutable, so a change affects every lamp renderer from the next frame.
     */
    public static double itemOffsetX = -0.3D;
    public static double itemOffsetY = 0.12D;
    public static double itemOffsetZ = 0.2D;

    public LampMobRenderer(class_5617.class_5618 ctx) {
        super(ctx, new LampMobModel());
        // A shadow radius of 0.3 is half of the 0.6 hitbox width.
        this.field_4673 = 0.3f;

        // This subclass only wraps the item draw; the choice of bone and stack is left to
        // ItemInHandGeoLayer.
        withRenderLayer(new ItemInHandGeoLayer<LampMobEntity, Void, R>(this) {
            @Override
            protected void submitItemStackRender(
                    class_4587 poseStack,
                    GeoBone bone,
                    class_1799 stack,
                    class_811 displayContext,
                    R renderState,
                    class_11659 renderTasks,
                    class_12075 cameraState,
                    int packedLight,
                    int packedOverlay,
                    int renderColor
            ) {
                // The push here and the pop after the draw keep the offset and scale local to this
                // item, so later bones and layers see the unchanged pose.
                poseStack.method_22903();

                poseStack.method_22904(itemOffsetX, itemOffsetY, itemOffsetZ);
                // The uniform 0.9 scale comes after the translation, so the offsets themselves are
                // not shrunk.
                poseStack.method_22905(0.9f, 0.9f, 0.9f);

                super.submitItemStackRender(
                        poseStack,
                        bone,
                        stack,
                        displayContext,
                        renderState,
                        renderTasks,
                        cameraState,
                        packedLight,
                        packedOverlay,
                        renderColor
                );

                poseStack.method_22909();
            }
        });
    }

    @Override
    public void addRenderData(
            LampMobEntity animatable,
            Void relatedObject,
            R renderState,
            float partialTick
    ) {
        // The base data is filled in first, then the flag is added so the model can read IS_ON
        // when it picks the texture.
        super.addRenderData(animatable, relatedObject, renderState, partialTick);
        renderState.addGeckolibData(LampMobModel.IS_ON, animatable.isOn());
    }

    @Override
    protected int method_24087(LampMobEntity entity, class_2338 pos) {
        // A lit lamp always reports the maximum block light of 15, whatever its surroundings. An
        // unlit lamp uses the normal light at its position.
        return entity.isOn() ? 15 : super.method_24087(entity, pos);
    }
}
