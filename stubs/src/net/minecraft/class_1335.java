// Stand-in for Minecraft's MoveControl (entity/ai/control/MoveControl): walks toward the point navigation gives,
// at the given speed times the MOVEMENT_SPEED attribute.
package net.minecraft;

public class class_1335 {
    protected final class_1308 mob;
    protected class_243 target;
    protected double speed;

    public class_1335(class_1308 mob) {
        this.mob = mob;
    }

    public void moveTo(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
    }

    /**
     * Sets the velocity and snaps the yaw at once, while Minecraft's MoveControl turns at most 90
     * degrees a tick and can make the mob jump.
     */
    public void tick() {
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_73189());
        class_243 flat = new class_243(d.field_1352, 0, d.field_1350);
        double step = Math.min(flat.length(), speed * mob.attribute(class_5134.field_23719));
        class_243 v = flat.method_1029().method_1021(step);
        mob.method_18800(v.field_1352, mob.method_18798().field_1351, v.field_1350);
        if (flat.length() > 1.0E-3) mob.setRotation((float) Math.toDegrees(Math.atan2(-d.field_1352, d.field_1350)), mob.method_36455());
        target = null;
    }
}
