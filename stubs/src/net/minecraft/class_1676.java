// Stand-in for Minecraft's ProjectileEntity (entity/projectile/ProjectileEntity): flies with its gravity, hurts the
// first living entity whose box it enters (its owner as attacker) and is gone, or stops at a solid block.
package net.minecraft;

public class class_1676 extends class_1297 {
    private class_1297 owner;
    double gravity;
    private boolean stuck;

    public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }

    @Override
    public void method_5773() {
        baseTick();
        if (stuck) return;
        class_243 from = method_73189(), velocity = method_18798();
        double speed = velocity.length();
        for (int i = 1; i <= 10; i++) {
            class_243 at = from.method_1019(velocity.method_1021(i / 10.0));
            for (class_1309 target : method_73183().method_8390(class_1309.class, new class_238(at.field_1352, at.field_1351, at.field_1350, at.field_1352, at.field_1351, at.field_1350).method_1014(0.25),
                    e -> e != owner && e.method_5805())) {
                // Every projectile here deals ceil(2 × speed), the rule for a plain arrow, though
                // in Minecraft snowballs and eggs do no such damage to most entities.
                target.method_64397((class_3218) method_73183(), new class_1282(owner == null ? this : owner), (float) Math.ceil(2 * speed));
                method_31472();
                return;
            }
            if (solid(at.field_1352, at.field_1351, at.field_1350)) {
                stuck = true;
                method_18799(class_243.ZERO);
                return;
            }
            method_5814(at.field_1352, at.field_1351, at.field_1350);
        }
        method_18800(velocity.field_1352 * 0.99, velocity.field_1351 * 0.99 - gravity, velocity.field_1350 * 0.99);
    }
}
