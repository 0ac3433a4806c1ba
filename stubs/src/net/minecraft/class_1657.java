// Stand-in for Minecraft's PlayerEntity (entity/player/PlayerEntity).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Standing value only; sneaking does not lower it here.
     */
    @Override
    public double eyeHeight() {
        return 1.62;
    }
}
