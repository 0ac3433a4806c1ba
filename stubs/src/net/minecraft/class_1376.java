// Stand-in for Minecraft's LookAroundGoal (entity/ai/goal/LookAroundGoal): now and then looks in a random direction.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double dx;
    private double dz;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.method_59922().method_43057() < 0.02f;
    }

    @Override
    public boolean method_6266() {
        return lookTime >= 0;
    }

    @Override
    public void method_6269() {
        double angle = Math.PI * 2 * mob.method_59922().method_43058();
        dx = Math.cos(angle);
        dz = Math.sin(angle);
        lookTime = 20 + mob.method_59922().method_43048(20);
    }

    @Override
    public void method_6268() {
        lookTime--;
        mob.method_5988().method_19615(mob.method_33571().method_1031(dx, 0, dz));
    }
}
