// Stand-in for GeckoLib's RawAnimation: the named animations to play one after another.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    public record Stage(String name, Animation.LoopType loopType) {
    }

    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        stages.add(new Stage(name, loopType));
        return this;
    }

    public List<Stage> getStages() {
        return stages;
    }
}
