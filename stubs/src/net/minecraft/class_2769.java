// Stand-in for Minecraft's Property (state/property/Property and its boolean, int and enum kinds): a name and a default.
package net.minecraft;

public record class_2769<T extends Comparable<T>>(String name, T defaultValue) {
}
