// Stand-in for Minecraft's EntityNavigation (entity/ai/pathing/EntityNavigation): path finding is not rebuilt, the
// path is a straight line walked by the move control until the mob is there or stuck.
package net.minecraft;

public class class_1408 {
    protected final class_1308 mob;
    private class_243 target;
    private double speed;
    private class_243 lastPos;
    private int stuckTicks;
    private boolean option;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
    }

    /**
     * Always true here; Minecraft's gives false when no path is found.
     */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        target = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_70687(boolean option) {
        this.option = option;
    }

    protected double distance(class_243 d) {
        return Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350);
    }

    public void tick() {
        if (target == null) return;
        class_243 pos = mob.method_73189();
        stuckTicks = lastPos != null && pos.method_1025(lastPos) < 1.0E-4 ? stuckTicks + 1 : 0;
        lastPos = pos;
        if (distance(target.method_1020(pos)) < 0.5 || stuckTicks > 40) {
            method_6340();
            return;
        }
        mob.getMoveControl().moveTo(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
