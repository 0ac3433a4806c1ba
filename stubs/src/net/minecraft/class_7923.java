// Stand-in for Minecraft's Registries (registry/Registries).
package net.minecraft;

/**
 * Only these two registries exist here.
 */
public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.ENTITY_TYPE);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
}
