// Stand-in for Minecraft's LivingEntityRenderState (client/render/entity/state/LivingEntityRenderState).
package net.minecraft;

public class class_10042 {
}
