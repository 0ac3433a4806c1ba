// Stand-in for Minecraft's ChestBlockEntity (block/entity/ChestBlockEntity): 27 slots.
package net.minecraft;

public class class_2595 extends class_2586 {
    public class_2595(class_2338 pos) {
        super(pos, 27);
    }
}
