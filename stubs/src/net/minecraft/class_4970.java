// Stand-in for Minecraft's AbstractBlock (block/AbstractBlock): what a block does on a neighbour update and on use.
package net.minecraft;

public abstract class class_4970 {
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.PASS;
    }
}
