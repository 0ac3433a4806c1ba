/*
 * Checks that the mod loads. It must register five entity types in order and set their attribute
 * defaults, add six evretra entries to field_41178, and list the spawn eggs and the laser pointer
 * in two item groups. Data generation must run without error, and each egg must hatch its mob on
 * the block above the spot where it is used.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.item.ModItems;
import com.Evretra.livingBlocks.util.LivingBlocksUtils;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadsRegistersAndSpawnsFromEggs() {
        Host host = new Host();
        // Entity type ids in the evretra namespace must come in this order: tnt, lamp, dispenser,
        // chest, command block.
        List<class_2960> types = class_7923.field_41177.entries().keySet().stream().filter(id -> id.namespace().equals("evretra")).toList();
        assertEquals(List.of("tnt_entity", "lamp_entity", "dispenser_entity", "chest_entity", "command_block_entity"),
                types.stream().map(class_2960::path).toList());
        // The command block mob defaults to 200 for field_23716, and the lamp to 0.6 for
        // field_23719 within 1e-6.
        assertEquals(200.0, class_5132.DEFAULTS.get(Evretra.COMMAND_BLOCK_MOB).get(class_5134.field_23716));
        assertEquals(0.6, class_5132.DEFAULTS.get(Evretra.LAMP_MOB).get(class_5134.field_23719), 1e-6);
        assertEquals(6, class_7923.field_41178.entries().keySet().stream().filter(id -> id.namespace().equals("evretra")).count());
        assertEquals(List.of(ModItems.TNT_SPAWN_EGG, ModItems.LAMP_SPAWN_EGG, ModItems.DISPENSER_SPAWN_EGG, ModItems.CHEST_SPAWN_EGG,
                ModItems.COMMAND_BLOCK_SPAWN_EGG), class_7706.entries(class_7706.field_40205));
        assertEquals(List.of(ModItems.LASER_POINTER), class_7706.entries(class_7706.field_41060));
        assertDoesNotThrow(FabricLoader::runDataGeneration);

        // Map.of has no fixed iteration order, so each egg is matched to its mob by type rather
        // than by the order the eggs are used.
        Map<class_1792, class_1299<?>> eggs = Map.of(ModItems.TNT_SPAWN_EGG, Evretra.TNT_MOB, ModItems.LAMP_SPAWN_EGG, Evretra.LAMP_MOB,
                ModItems.DISPENSER_SPAWN_EGG, Evretra.DISPENSER_MOB, ModItems.CHEST_SPAWN_EGG, Evretra.CHEST_MOB,
                ModItems.COMMAND_BLOCK_SPAWN_EGG, Evretra.COMMAND_BLOCK_MOB);
        // Each egg is used on the floor at y 63, two blocks further east each time, starting at x
        // 2, so its mob must stand at y 64 in that column.
        int x = 2;
        for (Map.Entry<class_1792, class_1299<?>> egg : eggs.entrySet()) {
            host.player.method_6122(class_1268.field_5808, new class_1799(egg.getKey()));
            host.player.useItemOnBlock(new class_2338(x, 63, 0));
            class_1308 mob = host.all(class_1308.class).stream().filter(m -> m.getType() == egg.getValue()).findFirst().orElseThrow();
            assertEquals(new class_2338(x, 64, 0), mob.method_24515());
            assertTrue(LivingBlocksUtils.isLivingBlock(mob));
            x += 2;
        }
    }
}
