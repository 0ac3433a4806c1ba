// Stand-in for Minecraft's BlockPos (util/math/BlockPos).
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49638(class_2374 pos) {
        return new class_2338((int) Math.floor(pos.method_10216()), (int) Math.floor(pos.method_10214()), (int) Math.floor(pos.method_10215()));
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10093(class_2350 dir) {
        return add(dir.dx, dir.dy, dir.dz);
    }

    public class_2338 add(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    /** The positions of the box around center, nearest first (by the sum of the axis distances). */
    public static Iterable<class_2338> method_25996(class_2338 center, int rx, int ry, int rz) {
        // Each position here is a new object; Minecraft yields one mutable position that changes
        // at every step and must be copied to keep.
        List<class_2338> all = new ArrayList<>();
        for (int x = -rx; x <= rx; x++)
            for (int y = -ry; y <= ry; y++)
                for (int z = -rz; z <= rz; z++) all.add(center.add(x, y, z));
        all.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263() - center.method_10263())
                + Math.abs(p.method_10264() - center.method_10264()) + Math.abs(p.method_10260() - center.method_10260())));
        return all;
    }
}
