// Stand-in for GeckoLib's AnimationTest: what a controller's handler sees (is the entity moving) and sets.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animation.RawAnimation;

public class AnimationTest<A> {
    private final boolean moving;
    RawAnimation animation;

    public AnimationTest(A animatable, boolean moving) {
        this.moving = moving;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }
}
