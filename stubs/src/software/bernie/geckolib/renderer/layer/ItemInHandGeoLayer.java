// Stand-in for GeckoLib's ItemInHandGeoLayer: draws the held stack at a hand bone.
package software.bernie.geckolib.renderer.layer;

import java.util.List;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_811;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;

public class ItemInHandGeoLayer<T extends GeoAnimatable, O, R extends GeoRenderState> extends GeoRenderLayer<T, O, R> {
    public ItemInHandGeoLayer(GeoRenderer<T, O, R> renderer) {
        super(renderer);
    }

    @Override
    public void submitRenderTask(R renderState, class_4587 poseStack, List<GeoBone> bones, class_11659 renderTasks,
            class_12075 cameraState, int packedLight) {
        class_1799 stack = renderState.getOrDefaultGeckolibData(GeoEntityRenderer.MAIN_HAND, class_1799.field_8037);
        GeoBone hand = new GeoBone("RightHandItem");
        if (!stack.method_7960() && bones.contains(hand))
            submitItemStackRender(poseStack, hand, stack, class_811.THIRD_PERSON_RIGHT_HAND, renderState, renderTasks, cameraState, packedLight, 0, -1);
    }

    protected void submitItemStackRender(class_4587 poseStack, GeoBone bone, class_1799 stack, class_811 displayContext,
            R renderState, class_11659 renderTasks, class_12075 cameraState, int packedLight, int packedOverlay, int renderColor) {
        // Bone, light, overlay, colour and render state are ignored in this stub, which submits
        // only the current pose; GeckoLib's layer uses them to place and light the item.
        renderTasks.submitItem(stack, displayContext, poseStack.pose());
    }
}
