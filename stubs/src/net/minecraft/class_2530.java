// Stand-in for Minecraft's TntBlock (block/TntBlock).
package net.minecraft;

public class class_2530 extends class_2248 {
    public class_2530() {
        super("tnt", false);
    }

    /** Puts a primed TNT with a fuse of 80 ticks at the block; the caller removes the block. */
    public static void method_10738(class_1937 world, class_2338 pos) {
        class_1541 tnt = new class_1541(class_1299.TNT, world);
        tnt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(tnt);
    }
}
