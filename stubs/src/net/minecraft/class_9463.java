// Stand-in for Minecraft's ProjectileItem (item/ProjectileItem): makes and launches its projectile.
package net.minecraft;

public interface class_9463 {
    class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction);

    class_9464 method_58653();

    default void method_58654(class_1676 projectile, double x, double y, double z, float power, float uncertainty) {
        // Uncertainty is ignored, so there is no random spread as in Minecraft.
        projectile.method_18799(new class_243(x, y, z).method_1029().method_1021(power));
    }

    record class_9464(float comp_2546) {
    }
}
