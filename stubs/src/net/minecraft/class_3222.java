// Stand-in for Minecraft's ServerPlayerEntity (server/network/ServerPlayerEntity): a joined player and what a
// player does with the hand and the mouse (use an item, use it on a block, use a block, attack).
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_2985 advancementTracker = new class_2985();

    public class_3222(class_3218 world) {
        super(class_1299.PLAYER, world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    public class_1269 useItem(class_1268 hand) {
        return method_5998(hand).method_7909().method_7836(method_73183(), this, hand);
    }

    public class_1269 useItemOnBlock(class_2338 pos) {
        class_1799 stack = method_6047();
        return stack.method_7909().useOnBlock(method_51469(), this, stack, pos);
    }

    public class_1269 useBlock(class_2338 pos) {
        class_2680 state = method_73183().method_8320(pos);
        // The hit is always the block's top centre; in Minecraft it is the point where the
        // player's aim meets the block.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_239.class_240.field_1332, pos);
        return state.method_26204().method_55766(state, method_73183(), pos, this, hit);
    }

    public boolean attack(class_1297 target) {
        return target.method_64397(method_51469(), new class_1282(this), (float) attribute(class_5134.field_23721));
    }
}
