// Stand-in for GeckoLib's GeoEntity: an animated entity; triggerAnim starts a controller's triggerable animation.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        // An unknown controller throws; GeckoLib ignores it.
        getAnimatableInstanceCache().getManager().getController(controllerName).trigger(animName);
    }
}
