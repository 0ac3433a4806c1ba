/*
 * Hooks the mod into Fabric's data-generation run, which passes in the FabricDataGenerator that
 * data providers attach to.
 */
package com.Evretra.livingBlocks.endpoint;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class EvretraDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

    }
}
