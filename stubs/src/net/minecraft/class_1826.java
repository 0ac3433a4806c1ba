// Stand-in for Minecraft's SpawnEggItem (item/SpawnEggItem): used on a block, spawns its type on top of it.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 useOnBlock(class_3218 world, class_1657 player, class_1799 stack, class_2338 pos) {
        class_1297 entity = spawnEggType().create(world);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, player.method_36454() + 180, 0);
        world.method_8649(entity);
        // Unlike Minecraft, takes one in creative too.
        stack.method_7934(1);
        return class_1269.field_5812;
    }
}
