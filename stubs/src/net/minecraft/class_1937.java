// Stand-in for Minecraft's World (world/World): blocks in a map, block entities, entities and their tick, neighbour
// updates, redstone power from redstone blocks, raycasts and explosions; particles, sounds and explosions recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public static final class_5321<class_1937> OVERWORLD = dimension("overworld");
    public static final class_5321<class_1937> field_25180 = dimension("the_nether");
    public static final class_5321<class_1937> field_25181 = dimension("the_end");

    public record Explosion(class_1297 source, double x, double y, double z, float power) {
    }

    public final class_5819 field_9229;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    protected class_1937(long seed) {
        this.field_9229 = new class_5819(seed);
    }

    private static class_5321<class_1937> dimension(String id) {
        return new class_5321<>(class_2960.parse("dimension"), class_2960.parse(id));
    }

    public boolean method_8608() {
        return false;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 319;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10124);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Sets the block; with flag 1 the six neighbours get a neighbour update. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() > method_31600()) return false;
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_27852(class_2246.field_10124)) blocks.remove(pos);
        else blocks.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            class_2586 be = state.method_26204().createBlockEntity(pos);
            if (be != null) blockEntities.put(pos, be);
        }
        if ((flags & 1) != 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 n = pos.method_10093(d);
                class_2680 ns = method_8320(n);
                ns.method_26204().method_9612(ns, this, n, state.method_26204(), null, false);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always leaves air and ignores move; Minecraft leaves the block's fluid in its place,
        // such as water from a waterlogged block.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /** Removes the block and its block entity; drops are not rebuilt. */
    public boolean method_22352(class_2338 pos, boolean drop) {
        return !method_22347(pos) && method_8650(pos, false);
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 d : class_2350.values()) {
            if (method_8320(pos.method_10093(d)).method_27852(class_2246.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    public boolean method_8649(class_1297 entity) {
        // Always accepts the entity; Minecraft's server world refuses one whose UUID is already
        // present.
        entities.add(entity);
        return true;
    }

    public List<class_1297> entities() {
        return entities;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), p -> true);
    }

    public class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_243 at = new class_243(x, y, z);
        // ignoreCreative is ignored and spectators are kept; Minecraft skips spectators, and also
        // creative players when that flag is true.
        return method_18456().stream().filter(p -> maxDistance < 0 || p.method_5707(at) < maxDistance * maxDistance)
                .min(Comparator.comparingDouble(p -> p.method_5707(at))).orElse(null);
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return method_18459(entity.method_23317(), entity.method_23318(), entity.method_23321(), maxDistance, false);
    }

    /** Steps along the ray to the first solid block, or misses. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end().method_1020(ctx.start());
        // Samples points every twentieth of a block and treats each non-replaceable block as a
        // full cube, while Minecraft walks every cell the ray crosses and tests block shapes.
        int steps = (int) Math.ceil(d.length() * 20);
        for (int i = 0; i <= steps; i++) {
            class_243 at = ctx.start().method_35590(ctx.end(), steps == 0 ? 0 : (double) i / steps);
            class_2338 pos = class_2338.method_49638(at);
            if (!method_8320(pos).method_45474()) return new class_3965(at, class_239.class_240.field_1332, pos);
        }
        return new class_3965(ctx.end(), class_239.class_240.MISS, class_2338.method_49638(ctx.end()));
    }

    /** Blocks within the power's radius become air; living entities within twice of it take damage. */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        explosions.add(new Explosion(source, x, y, z, power));
        class_243 center = new class_243(x, y, z);
        // Every block in the sphere is removed whatever its blast resistance, and damage ignores
        // cover; Minecraft casts rays that resistance stops and scales damage by exposure.
        int r = (int) Math.ceil(power);
        class_2338 c = class_2338.method_49638(center);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = c.add(dx, dy, dz);
                    if (new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5).method_1025(center) <= power * power) method_8650(pos, false);
                }
        for (class_1309 e : method_8390(class_1309.class, new class_238(c).method_1014(2 * power), e -> e != source)) {
            double impact = 1 - Math.sqrt(e.method_5707(center)) / (2 * power);
            if (impact > 0) e.method_64397((class_3218) this, new class_1282(source), (float) ((impact * impact + impact) / 2 * 7 * 2 * power + 1));
        }
    }

    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    public enum class_7867 {
        TNT;

        public static final class_7867 field_40891 = TNT;
    }
}
