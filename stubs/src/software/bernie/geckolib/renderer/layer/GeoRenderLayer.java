// Stand-in for GeckoLib's GeoRenderLayer: an extra pass after the model is drawn.
package software.bernie.geckolib.renderer.layer;

import java.util.List;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    protected final GeoRenderer<T, O, R> renderer;

    protected GeoRenderLayer(GeoRenderer<T, O, R> renderer) {
        this.renderer = renderer;
    }

    public void submitRenderTask(R renderState, class_4587 poseStack, List<GeoBone> bones, class_11659 renderTasks,
            class_12075 cameraState, int packedLight) {
    }
}
