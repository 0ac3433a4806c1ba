// Stand-in for GeckoLib's GeoRenderer: a renderer of animatables of type T, related object O, render state R.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Declares no methods, unlike GeckoLib's renderer.
 */
public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
}
