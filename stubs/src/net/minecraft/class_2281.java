// Stand-in for Minecraft's ChestBlock (block/ChestBlock); its screen is not rebuilt, opening it answers success.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2350> field_10768 = new class_2769<>("facing", class_2350.NORTH);
    public static final class_2769<class_2745> field_10770 = new class_2769<>("type", class_2745.SINGLE);

    public class_2281() {
        // Minecraft's chest also has a waterlogged property; reading it from this state throws.
        super("chest", false, field_10768, field_10770);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5812;
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos) {
        return new class_2595(pos);
    }
}
