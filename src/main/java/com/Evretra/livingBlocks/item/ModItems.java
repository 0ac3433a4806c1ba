/*
 * Creates and registers the mod's items under the "evretra" namespace and adds them to two
 * creative tabs. Each static field passes through both register overloads while the class loads.
 * The string id becomes a registry key, the key is attached to the settings, and the factory
 * builds the item from those settings. The item is then stored in the item registry. The spawn
 * eggs link each item to an entity type held by Evretra.
 */
package com.Evretra.livingBlocks.item;

import com.Evretra.livingBlocks.endpoint.Evretra;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {

    /**
     * The laser pointer's settings limit a stack to a single item.
     */
    public static final class_1792 LASER_POINTER = register(
            "laser_pointer",
            LaserPointerItem::new,
            new class_1792.class_1793().method_24359().method_7889(1));

    public static final class_1792 TNT_SPAWN_EGG = register("tnt_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(Evretra.TNT_MOB));
    public static final class_1792 LAMP_SPAWN_EGG = register("lamp_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(Evretra.LAMP_MOB));
    public static final class_1792 DISPENSER_SPAWN_EGG = register("dispenser_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(Evretra.DISPENSER_MOB));
    public static final class_1792 CHEST_SPAWN_EGG = register("chest_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(Evretra.CHEST_MOB));
    public static final class_1792 COMMAND_BLOCK_SPAWN_EGG = register("command_block_spawn_egg", class_1826::new, new class_1792.class_1793().method_72499(Evretra.COMMAND_BLOCK_MOB));

    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        return register(keyOf(id), factory, settings);
    }

    private static class_5321<class_1792> keyOf(String id) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("evretra", id));
    }

    private static class_1792 register(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, class_1792> factory,
            class_1792.class_1793 settings) {

        // The key is put into the settings before the factory runs, so the item is constructed
        // already carrying its registry key.
        class_1792 item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * Calling this loads the class, which makes the static fields above register first. Calling it
     * a second time would register the tab listeners again and add the entries twice.
     */
    public static void init() {
        Evretra.LOGGER.info("Registering items");

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(TNT_SPAWN_EGG);
            entries.method_45421(LAMP_SPAWN_EGG);
            entries.method_45421(DISPENSER_SPAWN_EGG);
            entries.method_45421(CHEST_SPAWN_EGG);
            entries.method_45421(COMMAND_BLOCK_SPAWN_EGG);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries ->
                entries.method_45421(LASER_POINTER));
    }
}
