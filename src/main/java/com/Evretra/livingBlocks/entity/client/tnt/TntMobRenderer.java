/*
 * Draws TntMobEntity through GeckoLib with TntMobModel and adds a held-item layer. That layer
 * shifts the item before handing off to the layer's normal item render. The shift is a fixed
 * offset from three static fields plus an extra lift that grows with the stack's count.
 */
package com.Evretra.livingBlocks.entity.client.tnt;

import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_811;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.layer.ItemInHandGeoLayer;

public class TntMobRenderer<R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<TntMobEntity, R> {
	
	/**
	 * These are static and non-final, so every renderer instance shares them, and changing one at
	 * runtime moves the held item for all TntMobEntity renders at once.
	 */
	public static double itemOffsetX = -0.3;
    public static double itemOffsetY = 0.12;
    public static double itemOffsetZ = 0.20;

	public TntMobRenderer(class_5617.class_5618 renderManager) {
		super(renderManager, new TntMobModel());
		
		this.field_4673 = 0.3f;
		
		withRenderLayer(new ItemInHandGeoLayer<TntMobEntity, Void, R>(this) {
			@Override
			protected void submitItemStackRender(class_4587 poseStack, GeoBone bone, class_1799 stack,
					class_811 displayContext, R renderState, class_11659 renderTasks,
					class_12075 cameraState, int packedLight, int packedOverlay, int renderColor) {

				poseStack.method_22903();

				 poseStack.method_22904(TntMobRenderer.itemOffsetX, TntMobRenderer.itemOffsetY, TntMobRenderer.itemOffsetZ);

			        // Raise larger stacks so they sit above the hand
			        if (stack.method_7947() > 1) {
			            // The lift is 0.0625 × (count − 1) × 0.3, so a count of 4 adds 0.0625 × 3
			            // × 0.3 = 0.05625 on Y. A count of 1 skips this step.
			            poseStack.method_22904(
			                0,
			                0.0625 * (stack.method_7947() - 1) * 0.3,
			                0
			            );
			        }


				super.submitItemStackRender(poseStack, bone, stack, displayContext, renderState, renderTasks, cameraState,
						packedLight, packedOverlay, renderColor);
				poseStack.method_22909();
			}
		});

	}

}
