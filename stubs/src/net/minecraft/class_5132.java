// Stand-in for Minecraft's DefaultAttributeContainer (entity/attribute/DefaultAttributeContainer) and the
// default attributes registered for each entity type (DefaultAttributeRegistry).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_5132(Map<class_1320, Double> values) {
    /**
     * Only player and zombie defaults are here, where Minecraft registers them for every living
     * entity type.
     */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(class_1299.PLAYER, new class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23719, 0.1)
                .method_26868(class_5134.field_23721, 1).method_26868(class_5134.field_47761, 0.6).build());
        DEFAULTS.put(class_1299.ZOMBIE, class_1588.method_26918().build());
    }

    public double get(class_1320 attribute) {
        Double value = values.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.id());
        return value;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(new LinkedHashMap<>(values));
        }
    }
}
