// Stand-in for Minecraft's TrackedData (entity/data/TrackedData): a key in an entity's data tracker.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
