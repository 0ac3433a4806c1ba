// Stand-in for Minecraft's Registry (registry/Registry): what register puts in, kept under its key.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // There is no frozen state here; Minecraft refuses new entries once its registries are
        // frozen.
        if (registry.entries.putIfAbsent(key.value(), entry) != null) {
            throw new IllegalStateException("Already registered: " + key.value());
        }
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public Map<class_2960, T> entries() {
        return entries;
    }
}
