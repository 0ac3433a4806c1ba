// Stand-in for Minecraft's MatrixStack (client/util/math/MatrixStack): a stack of translations and scales.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /**
     * Only an offset and a scale are kept, unlike Minecraft's full matrices, so there is no
     * rotation.
     */
    public record Pose(double x, double y, double z, double sx, double sy, double sz) {
    }

    private final Deque<Pose> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Pose(0, 0, 0, 1, 1, 1));
    }

    public Pose pose() {
        return stack.peek();
    }

    public void method_22903() {
        stack.push(pose());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_22904(double x, double y, double z) {
        Pose p = stack.pop();
        stack.push(new Pose(p.x() + p.sx() * x, p.y() + p.sy() * y, p.z() + p.sz() * z, p.sx(), p.sy(), p.sz()));
    }

    public void method_22905(float x, float y, float z) {
        Pose p = stack.pop();
        stack.push(new Pose(p.x(), p.y(), p.z(), p.sx() * x, p.sy() * y, p.sz() * z));
    }
}
