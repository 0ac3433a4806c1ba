// Stand-in for Minecraft's FleeEntityGoal (entity/ai/goal/FleeEntityGoal): moves away from the nearest entity of the
// class within the distance, fast while it is near.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 mob;
    private final Class<T> fleeFrom;
    private final float distance;
    private final double slowSpeed;
    private final double fastSpeed;
    private T target;
    private class_243 to;

    public class_1338(class_1314 mob, Class<T> fleeFrom, float distance, double slowSpeed, double fastSpeed) {
        this.mob = mob;
        this.fleeFrom = fleeFrom;
        this.distance = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /**
     * Unlike Minecraft, no sight check is made, and the flee point is always 8 blocks straight
     * away from the threat, level with the mob.
     */
    @Override
    public boolean method_6264() {
        target = mob.method_73183().method_8390(fleeFrom, mob.method_5829().method_1014(distance),
                e -> e != mob && e.method_5805() && mob.method_5858(e) <= distance * distance)
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        class_243 away = mob.method_73189().method_1020(target.method_73189());
        to = mob.method_73189().method_1019(new class_243(away.field_1352, 0, away.field_1350).method_1029().method_1021(8));
        mob.method_5942().method_6337(to.field_1352, to.field_1351, to.field_1350, slowSpeed);
    }

    @Override
    public void method_6268() {
        if (mob.method_5858(target) < 49) mob.method_5942().method_6337(to.field_1352, to.field_1351, to.field_1350, fastSpeed);
    }
}
