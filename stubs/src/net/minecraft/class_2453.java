// Stand-in for Minecraft's RedstoneLampBlock (block/RedstoneLampBlock): LIT follows the power it receives.
package net.minecraft;

public class class_2453 extends class_2248 {
    public static final class_2769<Boolean> field_11413 = new class_2769<>("lit", false);

    public class_2453() {
        super("redstone_lamp", false, field_11413);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
        boolean powered = world.method_49803(pos);
        // Both ways switch at once; Minecraft delays turning a lamp off by four ticks.
        if (powered != state.method_11654(field_11413)) {
            world.method_8652(pos, state.method_11657(field_11413, powered), 2);
        }
    }
}
