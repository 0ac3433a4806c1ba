// Stand-in for GeckoLib's AnimationController: picks the animation through its handler, unless a triggered one plays.
package software.bernie.geckolib.animatable.processing;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation triggered;

    /**
     * transitionTicks is ignored, so there is no blending between animations as in GeckoLib.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public void trigger(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) throw new IllegalArgumentException("No triggerable animation " + animName + " in " + name);
        triggered = animation;
    }

    /** The animation to play now: the triggered one (once), else what the handler sets (null when it stops). */
    public RawAnimation process(AnimationTest<T> test) {
        // A triggered animation is returned for one call only, not played until it ends as in
        // GeckoLib.
        RawAnimation played = triggered;
        triggered = null;
        if (played != null) return played;
        return handler.handle(test) == PlayState.CONTINUE ? test.animation : null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}
