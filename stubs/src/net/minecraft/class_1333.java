// Stand-in for Minecraft's LookControl (entity/ai/control/LookControl): turns the mob toward what it looks at.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_243 target;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    public void method_19615(class_243 target) {
        this.target = target;
    }

    /**
     * Snaps straight to the target at once, where Minecraft's LookControl limits how far it turns
     * each tick.
     */
    public void tick() {
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_33571());
        double horizontal = Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350);
        mob.setRotation((float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350)), (float) -Math.toDegrees(Math.atan2(d.field_1351, horizontal)));
        target = null;
    }
}
