// Stand-in for Minecraft's Block (block/Block): an id, whether it is replaceable, its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final String id;
    final boolean replaceable;
    private final class_2680 defaultState;

    public class_2248(String id, boolean replaceable, class_2769<?>... properties) {
        this.id = id;
        this.replaceable = replaceable;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.defaultValue());
        this.defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The block entity this block keeps at pos, or null. */
    public class_2586 createBlockEntity(class_2338 pos) {
        return null;
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + id + "}";
    }
}
