// Stand-in for Minecraft's CameraRenderState (client/render/state/CameraRenderState).
package net.minecraft;

public class class_12075 {
}
