// Stand-in for Minecraft's ItemStack (item/ItemStack): an item and a count (components are not modelled).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);
    /**
     * The codec writes only the id and count; Minecraft's also writes data components, which this
     * stub does not have.
     */
    public static final Codec<class_1799> field_24671 = Codec.of(
            stack -> Map.of("id", stack.method_7909().id().toString(), "count", stack.method_7947()),
            data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                class_1792 item = class_7923.field_41178.get(class_2960.parse((String) map.get("id")));
                return item == class_1802.AIR ? field_8037 : new class_1799(item, (Integer) map.get("count"));
            });

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.AIR || count <= 0;
    }

    public class_1799 method_7971(int amount) {
        class_1799 taken = method_46651(Math.min(amount, method_7947()));
        method_7934(taken.method_7947());
        return taken;
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int newCount) {
        return method_7960() || newCount <= 0 ? field_8037 : new class_1799(item, newCount);
    }

    public void method_7933(int amount) {
        if (this != field_8037) count += amount;
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public int method_7914() {
        return method_7909().maxCount();
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
