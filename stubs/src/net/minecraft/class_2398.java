// Stand-in for Minecraft's ParticleTypes (particle/ParticleTypes): particles by id.
package net.minecraft;

public class class_2398 {
    public static final class_2960 field_11251 = class_2960.parse("smoke");
}
