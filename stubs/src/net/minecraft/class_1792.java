// Stand-in for Minecraft's Item (item/Item) and its Settings.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        if (settings.key == null) throw new NullPointerException("Item id not set");
        this.settings = settings;
    }

    public class_2960 id() {
        return settings.key.value();
    }

    public int maxCount() {
        return settings.maxCount;
    }

    public class_1299<?> spawnEggType() {
        return settings.spawnEgg;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.PASS;
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    /** A player using the item on the block at pos. */
    public class_1269 useOnBlock(class_3218 world, class_1657 player, class_1799 stack, class_2338 pos) {
        return class_1269.PASS;
    }

    @Override
    public String toString() {
        return id().toString();
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private boolean fireproof;
        private class_1299<?> spawnEgg;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * The flag is stored but nothing here reads it, while in Minecraft fireproof items survive
         * fire and lava.
         */
        public class_1793 method_24359() {
            this.fireproof = true;
            return this;
        }

        public class_1793 method_72499(class_1299<?> type) {
            this.spawnEgg = type;
            return this;
        }
    }
}
