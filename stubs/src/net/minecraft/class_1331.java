// Stand-in for Minecraft's FlightMoveControl (entity/ai/control/FlightMoveControl): flies straight toward the point
// at the given speed times FLYING_SPEED; idle, it gives gravity back unless told to keep it off.
package net.minecraft;

public class class_1331 extends class_1335 {
    private final boolean noGravity;

    /**
     * maxPitchChange is ignored in this stub, unlike Minecraft's.
     */
    public class_1331(class_1308 mob, int maxPitchChange, boolean noGravity) {
        super(mob);
        this.noGravity = noGravity;
    }

    @Override
    public void tick() {
        if (target == null) {
            if (!noGravity) mob.method_5875(false);
            return;
        }
        mob.method_5875(true);
        class_243 d = target.method_1020(mob.method_73189());
        double step = Math.min(d.length(), speed * mob.attribute(class_5134.field_23720));
        mob.method_18799(d.method_1029().method_1021(step));
        target = null;
    }
}
