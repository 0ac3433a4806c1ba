// Stand-in for GeckoLib's Animation: here only its loop types.
package software.bernie.geckolib.animation;

public class Animation {
    public enum LoopType {
        LOOP, PLAY_ONCE
    }
}
