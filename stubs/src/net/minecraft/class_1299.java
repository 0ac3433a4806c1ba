// Stand-in for Minecraft's EntityType (entity/EntityType) and its Builder: a factory, a spawn group and a size.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> PLAYER = host("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1542> ITEM = host("item", null, 0.25f, 0.25f);
    public static final class_1299<class_1541> TNT = host("tnt", class_1541::new, 0.98f, 0.98f);
    public static final class_1299<class_1676> PROJECTILE = host("arrow", class_1676::new, 0.5f, 0.5f);
    /**
     * Like every type here, it is put in class_1311.MISC, while the game files zombies under the
     * monster group.
     */
    public static final class_1299<class_1588> ZOMBIE = host("zombie", class_1588::new, 0.6f, 1.95f);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, class_5321<class_1299<?>> key) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.key = key;
    }

    private static <T extends class_1297> class_1299<T> host(String id, class_4049<T> factory, float width, float height) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.ENTITY_TYPE, class_2960.parse(id));
        return class_2378.method_39197(class_7923.field_41177, key, class_1300.method_5903(factory, class_1311.MISC).method_17687(width, height).method_5905(key));
    }

    /**
     * PLAYER and ITEM have no factory here, so create throws NullPointerException for them; the
     * game can create item entities this way.
     */
    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public class_2960 id() {
        return key.value();
    }

    public class_1311 spawnGroup() {
        return spawnGroup;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    @Override
    public String toString() {
        return id().toString();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, spawnGroup, width, height, key);
        }
    }
}
