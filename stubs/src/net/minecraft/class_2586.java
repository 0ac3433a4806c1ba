// Stand-in for Minecraft's BlockEntity (block/entity/BlockEntity), with the Inventory slots of those that have them.
package net.minecraft;

import java.util.Arrays;

public class class_2586 {
    private final class_1799[] stacks;

    public class_2586(class_2338 pos, int size) {
        this.stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
