/*
 * Client-side startup that binds each of the five mob types declared in Evretra to a renderer
 * constructor. The game calls that constructor with a renderer context when it builds its entity
 * renderers.
 */
package com.Evretra.livingBlocks.endpoint;

import com.Evretra.livingBlocks.entity.client.chest.ChestMobRenderer;
import com.Evretra.livingBlocks.entity.client.commandBlock.CommandBlockMobRenderer;
import com.Evretra.livingBlocks.entity.client.dispenser.DispenserMobRenderer;
import com.Evretra.livingBlocks.entity.client.lamp.LampMobRenderer;
import com.Evretra.livingBlocks.entity.client.tnt.TntMobRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_5619;

public class EvretraClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Reading Evretra.TNT_MOB loads the common class first, so the type is already registered
        // when its renderer is bound.
        class_5619.method_32173(Evretra.TNT_MOB, TntMobRenderer::new);
        class_5619.method_32173(Evretra.LAMP_MOB, LampMobRenderer::new);
        class_5619.method_32173(Evretra.DISPENSER_MOB, DispenserMobRenderer::new);
        class_5619.method_32173(Evretra.CHEST_MOB, ChestMobRenderer::new);
        class_5619.method_32173(Evretra.COMMAND_BLOCK_MOB, CommandBlockMobRenderer::new);
    }
}
