// Stand-in for Minecraft's RegistryKeys (registry/RegistryKeys).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.root("item");
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_5321.root("entity_type");
}
