// Stand-in for Minecraft's DispenserBlock (block/DispenserBlock); dispensing is not rebuilt.
package net.minecraft;

public class class_2315 extends class_2248 {
    public class_2315() {
        // Unlike Minecraft's, this dispenser has no facing or triggered property.
        super("dispenser", false);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos) {
        return new class_2601(pos);
    }
}
