// Stand-in for Minecraft's EntityRenderers (client/render/entity/EntityRenderers): the renderer factories by type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5619 {
    public static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_1299<?>, class_897<?, ?>> RENDERERS = new HashMap<>();

    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** The client's renderer for a type, made once from its factory. */
    public static class_897<?, ?> renderer(class_1299<?> type) {
        // Made once and kept; Minecraft builds renderers anew on each resource reload.
        return RENDERERS.computeIfAbsent(type, t -> FACTORIES.get(t).create(new class_5617.class_5618()));
    }
}
