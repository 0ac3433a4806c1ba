// Stand-in for Minecraft's WireOrientation (world/block/WireOrientation); the host passes none.
package net.minecraft;

public class class_9904 {
}
