// Stand-in for Minecraft's LookAtEntityGoal (entity/ai/goal/LookAtEntityGoal): now and then looks at the nearest
// entity of the class within range for a while.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> targetType;
    private final float range;
    private class_1309 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    /**
     * Minecraft looks first at the mob's attack target; this stub only takes the nearest living
     * entity of the type in range.
     */
    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02f) return false;
        target = mob.method_73183().method_8390(targetType, mob.method_5829().method_1014(range), e -> e != mob && e.method_5805())
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0;
    }

    @Override
    public void method_6269() {
        lookTime = 40 + mob.method_59922().method_43048(40);
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_19615(target.method_33571());
        lookTime--;
    }
}
