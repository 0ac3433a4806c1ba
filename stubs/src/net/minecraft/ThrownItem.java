// Stand-in for Minecraft's projectile items (arrows, snowball, egg, trident): each launches a class_1676 with its gravity.
package net.minecraft;

public class ThrownItem extends class_1792 implements class_9463 {
    private final double gravity;

    public ThrownItem(class_1792.class_1793 settings, double gravity) {
        super(settings);
        this.gravity = gravity;
    }

    @Override
    public class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction) {
        class_1676 projectile = new class_1676(class_1299.PROJECTILE, world);
        projectile.gravity = gravity;
        projectile.method_5814(pos.method_10216(), pos.method_10214(), pos.method_10215());
        return projectile;
    }

    @Override
    public class_9463.class_9464 method_58653() {
        return new class_9463.class_9464(1.1f);
    }
}
