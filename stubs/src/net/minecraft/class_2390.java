// Stand-in for Minecraft's DustParticleEffect (particle/DustParticleEffect): a dust particle's colour and size.
package net.minecraft;

public record class_2390(int color, float scale) {
}
