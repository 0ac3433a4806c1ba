// Stand-in for Minecraft's EscapeDangerGoal (entity/ai/goal/EscapeDangerGoal): runs off to a random point after
// being hurt.
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;

    public class_1374(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /**
     * Unlike Minecraft, where a burning mob also flees, fire is not counted here.
     */
    @Override
    public boolean method_6264() {
        return mob.field_6012 - mob.lastDamageAge < 100;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        class_5819 r = mob.method_59922();
        mob.method_5942().method_6337(mob.method_23317() + r.method_43048(11) - 5, mob.method_23318(), mob.method_23321() + r.method_43048(11) - 5, speed);
    }
}
