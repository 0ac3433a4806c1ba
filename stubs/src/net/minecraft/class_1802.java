// Stand-in for Minecraft's Items (item/Items): the items the mod and its jobs use, registered under minecraft ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792.class_1793());
    public static final class_1792 STONE = register("stone", new class_1792.class_1793());
    public static final class_1792 DIAMOND = register("diamond", new class_1792.class_1793());
    public static final class_1792 APPLE = register("apple", new class_1792.class_1793());
    public static final class_1792 field_8626 = register("tnt", new class_1792.class_1793());
    public static final class_1792 field_8230 = register("redstone_lamp", new class_1792.class_1793());
    public static final class_1792 field_8106 = register("chest", new class_1792.class_1793());
    public static final class_1792 field_8357 = register("dispenser", new class_1792.class_1793());
    public static final class_1792 field_8866 = register("command_block", new class_1792.class_1793());
    public static final class_1792 field_8793 = register("redstone_block", new class_1792.class_1793());
    /**
     * The stack size is 1 as in Minecraft, but no durability is set, while the real flint and
     * steel wears out after 64 uses.
     */
    public static final class_1792 field_8884 = register("flint_and_steel", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8107 = thrown("arrow", 64, 0.05);
    public static final class_1792 field_8236 = thrown("spectral_arrow", 64, 0.05);
    public static final class_1792 field_8087 = thrown("tipped_arrow", 64, 0.05);
    public static final class_1792 field_8543 = thrown("snowball", 16, 0.03);
    public static final class_1792 field_8803 = thrown("egg", 16, 0.03);
    public static final class_1792 field_8547 = thrown("trident", 1, 0.05);

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return register(key(id), new class_1792(settings.method_63686(key(id))));
    }

    private static class_1792 thrown(String id, int maxCount, double gravity) {
        return register(key(id), new ThrownItem(new class_1792.class_1793().method_63686(key(id)).method_7889(maxCount), gravity));
    }

    private static class_5321<class_1792> key(String id) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.parse(id));
    }

    private static class_1792 register(class_5321<class_1792> key, class_1792 item) {
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
