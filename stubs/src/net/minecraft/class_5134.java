// Stand-in for Minecraft's EntityAttributes (entity/attribute/EntityAttributes).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320("max_health", 20);
    public static final class_1320 field_23717 = new class_1320("follow_range", 32);
    public static final class_1320 field_23719 = new class_1320("movement_speed", 0.7);
    public static final class_1320 field_23720 = new class_1320("flying_speed", 0.4);
    public static final class_1320 field_23721 = new class_1320("attack_damage", 2);
    public static final class_1320 field_47761 = new class_1320("step_height", 0.6);
}
