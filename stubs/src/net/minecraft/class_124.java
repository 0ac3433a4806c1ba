// Stand-in for Minecraft's Formatting (util/Formatting): the text colours the mod uses.
package net.minecraft;

public enum class_124 {
    LIGHT_PURPLE;

    public static final class_124 field_1076 = LIGHT_PURPLE;
}
