// Stand-in for Minecraft's BirdNavigation (entity/ai/pathing/BirdNavigation): the straight line in three dimensions.
package net.minecraft;

public class class_1407 extends class_1408 {
    public class_1407(class_1308 mob, class_1937 world) {
        super(mob, world);
    }

    @Override
    protected double distance(class_243 d) {
        return d.length();
    }
}
