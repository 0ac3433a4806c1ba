/*
 * Draws the command block mob through GeckoLib, using CommandBlockMobModel for its assets and a
 * reduced shadow.
 */
package com.Evretra.livingBlocks.entity.client.commandBlock;

import com.Evretra.livingBlocks.entity.custom.CommandBlockMobEntity;

import net.minecraft.class_10042;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class CommandBlockMobRenderer<R extends class_10042 & GeoRenderState>
        extends GeoEntityRenderer<CommandBlockMobEntity, R> {

    public CommandBlockMobRenderer(class_5617.class_5618 ctx) {
        super(ctx, new CommandBlockMobModel());
        // A shadow radius of 0.3 is half of the 0.6 hitbox width set in Evretra.
        this.field_4673 = 0.3f;
    }
}
