// Stand-in for Minecraft's Properties (state/property/Properties).
package net.minecraft;

public class class_2741 {
    public static final class_2769<Boolean> field_12508 = new class_2769<>("waterlogged", false);
}
