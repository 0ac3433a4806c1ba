// Stand-in for Minecraft's EntityAttribute (entity/attribute/EntityAttribute): an id and a default value.
package net.minecraft;

public record class_1320(String id, double defaultValue) {
}
