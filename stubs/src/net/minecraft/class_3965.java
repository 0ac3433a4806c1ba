// Stand-in for Minecraft's BlockHitResult (util/hit/BlockHitResult).
package net.minecraft;

/**
 * Unlike Minecraft's, this keeps no hit side.
 */
public class class_3965 extends class_239 {
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_240 type, class_2338 blockPos) {
        super(pos, type);
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() {
        return blockPos;
    }
}
