// Stand-in for Minecraft's Direction (util/math/Direction).
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int dx;
    public final int dy;
    public final int dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** North turned clockwise (seen from above) is east. */
    public class_2350 method_10170() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        return method_10170().method_10170().method_10170();
    }

    /** The direction nearest to the vector. */
    public static class_2350 method_10147(float x, float y, float z) {
        class_2350 best = NORTH;
        // A zero vector gives DOWN here; Minecraft starts from the smallest positive float and so
        // keeps NORTH.
        float bestDot = -Float.MAX_VALUE;
        for (class_2350 d : values()) {
            float dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}
