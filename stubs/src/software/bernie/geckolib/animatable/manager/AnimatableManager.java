// Stand-in for GeckoLib's AnimatableManager: the controllers that registerControllers added, by name.
package software.bernie.geckolib.animatable.manager;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.processing.AnimationController;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public AnimationController<?> getController(String name) {
        AnimationController<?> controller = controllers.get(name);
        if (controller == null) throw new IllegalArgumentException("No animation controller " + name);
        return controller;
    }

    public Map<String, AnimationController<?>> getControllers() {
        return controllers;
    }

    public static class ControllerRegistrar {
        private final AnimatableManager manager;

        ControllerRegistrar(AnimatableManager manager) {
            this.manager = manager;
        }

        public ControllerRegistrar add(AnimationController<?> controller) {
            manager.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
