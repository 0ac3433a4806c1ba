/*
 * Registers the mod's five block-like mob types in the game's entity-type registry and, at
 * startup, gives each one default attributes before setting up the mod's items. Each type is built
 * from a registry key made of the mod id and a path. The same key is passed both to the registry
 * and to the builder, so the type carries its own id. All registration runs in this class's static
 * initializer, so onInitialize can rely on every type field already being set.
 */
package com.Evretra.livingBlocks.endpoint;

import com.Evretra.livingBlocks.entity.custom.ChestMobEntity;
import com.Evretra.livingBlocks.entity.custom.CommandBlockMobEntity;
import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;
import com.Evretra.livingBlocks.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Evretra implements ModInitializer {
    /**
     * Namespace for every identifier the mod builds, including these registry keys and the asset
     * paths in the model classes. Changing it moves all of them.
     */
    public static final String MOD_ID = "evretra";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Entity-type registry key with path tnt_entity, so the registered id is evretra:tnt_entity.
     */
    public static final class_5321<class_1299<?>> TNT_ENTITY_KEY =
            class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655(MOD_ID, "tnt_entity"));


    /**
     * Built and registered when the class loads. The hitbox is 0.6 wide and 0.8 tall, which all
     * five mobs share.
     */
    public static final class_1299<TntMobEntity> TNT_MOB = class_2378.method_39197(
            class_7923.field_41177,
            TNT_ENTITY_KEY,
            class_1299.class_1300.method_5903(TntMobEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.8f)
                    .method_5905(TNT_ENTITY_KEY)
    );

    /**
     * Same pattern as the TNT type. Only the path and the constructor differ, and the same holds
     * for the three types below.
     */
    public static final class_5321<class_1299<?>> LAMP_ENTITY_KEY =
            class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655(MOD_ID, "lamp_entity"));

    public static final class_1299<LampMobEntity> LAMP_MOB = class_2378.method_39197(
            class_7923.field_41177,
            LAMP_ENTITY_KEY,
            class_1299.class_1300.method_5903(LampMobEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.8f)
                    .method_5905(LAMP_ENTITY_KEY)
    );

    public static final class_5321<class_1299<?>> DISPENSER_ENTITY_KEY =
            class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655(MOD_ID, "dispenser_entity"));

    public static final class_1299<DispenserMobEntity> DISPENSER_MOB = class_2378.method_39197(
            class_7923.field_41177,
            DISPENSER_ENTITY_KEY,
            class_1299.class_1300.method_5903(DispenserMobEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.8f)
                    .method_5905(DISPENSER_ENTITY_KEY)
    );

    public static final class_5321<class_1299<?>> CHEST_ENTITY_KEY =
            class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655(MOD_ID, "chest_entity"));

    public static final class_1299<ChestMobEntity> CHEST_MOB = class_2378.method_39197(
            class_7923.field_41177,
            CHEST_ENTITY_KEY,
            class_1299.class_1300.method_5903(ChestMobEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.8f)
                    .method_5905(CHEST_ENTITY_KEY)
    );

    public static final class_5321<class_1299<?>> COMMAND_BLOCK_ENTITY_KEY =
            class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655(MOD_ID, "command_block_entity"));

    public static final class_1299<CommandBlockMobEntity> COMMAND_BLOCK_MOB = class_2378.method_39197(
            class_7923.field_41177,
            COMMAND_BLOCK_ENTITY_KEY,
            class_1299.class_1300.method_5903(CommandBlockMobEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.8f)
                    .method_5905(COMMAND_BLOCK_ENTITY_KEY)
    );

    /**
     * Pairs each registered type with the attribute set from its own entity class, then sets up
     * the items.
     */
    @Override
    public void onInitialize() {
        FabricDefaultAttributeRegistry.register(TNT_MOB, TntMobEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(LAMP_MOB, LampMobEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(DISPENSER_MOB, DispenserMobEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(CHEST_MOB, ChestMobEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(COMMAND_BLOCK_MOB, CommandBlockMobEntity.createAttributes());

        ModItems.init();
    }
}
