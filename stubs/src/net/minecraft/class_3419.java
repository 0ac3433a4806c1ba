// Stand-in for Minecraft's SoundCategory (sound/SoundCategory).
package net.minecraft;

public enum class_3419 {
    BLOCKS;

    public static final class_3419 field_15245 = BLOCKS;
}
