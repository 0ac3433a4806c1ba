// Stand-in for Minecraft's BlockState (block/BlockState): a block with its property values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        // Each call builds a new state; Minecraft returns one shared instance per combination of
        // values, so == between equal states only holds there.
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, copy);
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_45474() {
        return block.replaceable;
    }

    public class_3610 method_26227() {
        boolean water = block == class_2246.WATER || Boolean.TRUE.equals(values.get(class_2741.field_12508));
        return new class_3610(water ? class_3612.field_15910 : class_3612.EMPTY);
    }
}
