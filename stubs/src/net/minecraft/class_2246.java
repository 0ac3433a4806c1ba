// Stand-in for Minecraft's Blocks (block/Blocks): the blocks the mod and its jobs touch.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", true);
    public static final class_2248 STONE = new class_2248("stone", false);
    public static final class_2248 NETHERRACK = new class_2248("netherrack", false);
    public static final class_2248 END_STONE = new class_2248("end_stone", false);
    public static final class_2248 WATER = new class_2248("water", true);
    public static final class_2248 REDSTONE_BLOCK = new class_2248("redstone_block", false);
    public static final class_2248 field_10375 = new class_2530();
    public static final class_6089 field_31037 = new class_6089();
    public static final class_2453 REDSTONE_LAMP = new class_2453();
    public static final class_2281 CHEST = new class_2281();
    public static final class_2315 DISPENSER = new class_2315();
}
