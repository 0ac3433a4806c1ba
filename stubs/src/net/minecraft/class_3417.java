// Stand-in for Minecraft's SoundEvents (sound/SoundEvents): sounds by id.
package net.minecraft;

public class class_3417 {
    public static final class_2960 field_14962 = class_2960.parse("block.redstone_lamp.off");
}
