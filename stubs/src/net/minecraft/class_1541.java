// Stand-in for Minecraft's TntEntity (entity/TntEntity): primed TNT whose fuse of 80 ticks ends in an explosion.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse = 80;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (--fuse <= 0) {
            method_31472();
            if (!method_73183().method_8608()) method_6971();
        }
    }

    private void method_6971() {
        method_73183().method_8437(this, method_23317(), method_23318() + method_17682() / 16, method_23321(), 4.0f, class_1937.class_7867.field_40891);
    }
}
