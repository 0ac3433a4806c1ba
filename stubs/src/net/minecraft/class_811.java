// Stand-in for Minecraft's ItemDisplayContext (item/ItemDisplayContext).
package net.minecraft;

public enum class_811 {
    THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND
}
