/*
 * Checks the chest mob from end to end on a Host server. A chest filled with stacks becomes a mob
 * when a player uses it, and a double chest splits into two mobs. The mob runs from the player and
 * throws its stacks one at a time. Its stacks survive a save and load and drop on death. The
 * helpers read a mob's stacks from its saved "inventory" list, so every assertion compares plain
 * id and count maps.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.ChestMobEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2745;

import org.junit.jupiter.api.Test;

class ChestTest {
    /**
     * Sets a chest of the given chest type at pos and puts stacks[i] into slot i of its block
     * entity, so slot order matches argument order.
     */
    private static void chest(Host host, class_2338 pos, class_2745 type, class_1799... stacks) {
        host.world.method_8652(pos, class_2246.CHEST.method_9564().method_11657(class_2281.field_10770, type), 3);
        for (int i = 0; i < stacks.length; i++) host.world.method_8321(pos).method_5447(i, stacks[i]);
    }

    /**
     * Saves the mob, reads its "inventory" list and removes entries equal to an empty air slot.
     * For example, [diamond 5, air 0, apple 10] reads as [diamond 5, apple 10], so the expected
     * lists never need to name empty slots.
     */
    private static List<?> stacks(class_1297 mob) {
        return ((List<?>) new class_11368(mob.save()).get("inventory")).stream().filter(s -> !s.equals(Map.of("id", "minecraft:air", "count", 0))).toList();
    }

    /**
     * Builds the map shape of one saved stack, adding the minecraft: prefix to the id.
     */
    private static Map<String, Object> stack(String id, int count) {
        return Map.of("id", "minecraft:" + id, "count", count);
    }

    /**
     * Counts the non-empty slots among the chest's 27 slots, 0 through 26.
     */
    private static long filled(Host host, class_2338 pos) {
        return java.util.stream.IntStream.range(0, 27).filter(s -> !host.world.method_8321(pos).method_5438(s).method_7960()).count();
    }

    /**
     * Uses the chest up to 200 times and returns the first chest mob once one exists; it fails if
     * none appears.
     */
    private static ChestMobEntity open(Host host, class_2338 pos) {
        long filled = filled(host, pos);
        for (int i = 0; i < 200; i++) {
            host.player.useBlock(pos);
            if (!host.all(ChestMobEntity.class).isEmpty()) {
                return host.all(ChestMobEntity.class).get(0);
            }
            // A use that does not bring the chest alive must leave its number of filled slots
            // unchanged.
            assertEquals(filled, filled(host, pos));
        }
        throw new AssertionError("never came alive");
    }

    @Test
    void openedChestComesAliveWithItsStacks() {
        Host host = new Host();
        class_2338 pos = new class_2338(3, 64, 0);
        // A single chest with three stacks; the third is built with no count and is expected back
        // as one tnt.
        chest(host, pos, class_2745.field_12569, new class_1799(class_1802.DIAMOND, 5), new class_1799(class_1802.APPLE, 10), new class_1799(class_1802.field_8626));
        ChestMobEntity mob = open(host, pos);
        assertTrue(host.world.method_22347(pos));
        assertEquals(pos, mob.method_24515());
        assertEquals(List.of(stack("diamond", 5), stack("apple", 10), stack("tnt", 1)), stacks(mob));
        assertTrue(host.has(host.player, "living_blocks/chest"));
    }

    @Test
    void doubleChestMakesTwoMobsEachWithItsHalf() {
        Host host = new Host();
        class_2338 left = new class_2338(3, 64, 0);
        // Two chest halves: a field_12574 half at left and a RIGHT half one block east, each
        // holding one stack.
        chest(host, left, class_2745.field_12574, new class_1799(class_1802.DIAMOND, 5));
        chest(host, left.method_10093(class_2350.EAST), class_2745.RIGHT, new class_1799(class_1802.APPLE, 10));
        // Only the left half is used, yet both halves must become mobs, listed west to east, each
        // keeping only its own half's stack.
        open(host, left);
        List<ChestMobEntity> mobs = host.all(ChestMobEntity.class);
        assertEquals(List.of(left, left.method_10093(class_2350.EAST)), mobs.stream().map(ChestMobEntity::method_24515).toList());
        assertEquals(List.of(stack("diamond", 5)), stacks(mobs.get(0)));
        assertEquals(List.of(stack("apple", 10)), stacks(mobs.get(1)));
    }

    @Test
    void fleesPlayersAndThrowsItsStacks() {
        Host host = new Host();
        ChestMobEntity mob = new ChestMobEntity(Evretra.CHEST_MOB, host.world);
        mob.method_5808(3.5, 64, 0.5, 0, 0);
        mob.setStolenInventory(new class_1799[] {new class_1799(class_1802.DIAMOND, 5), new class_1799(class_1802.APPLE, 10)});
        host.world.method_8649(mob);
        // The mob starts three blocks from the player at (0.5, 64, 0.5). After 40 ticks its
        // squared distance must exceed 64, so it is more than 8 blocks away.
        host.tick(40);
        assertTrue(mob.method_5858(host.player) > 8 * 8);
        boolean held = false;
        // Ticks until the first item entity appears, at most 1000 ticks, and records whether the
        // mob held the diamond in its method_6047 stack at any point.
        for (int i = 0; i < 1000 && host.all(class_1542.class).isEmpty(); i++) {
            host.tick(1);
            held |= mob.method_6047().method_31574(class_1802.DIAMOND);
        }
        assertTrue(held);
        // The thrown entity carries the whole diamond stack of 5, and only the apples remain in
        // the saved inventory.
        assertEquals(5, host.all(class_1542.class).get(0).method_6983().method_7947());
        assertEquals(List.of(stack("apple", 10)), stacks(mob));
    }

    @Test
    void keepsStacksWhenSavedAndDropsThemWhenKilled() {
        Host host = new Host();
        ChestMobEntity mob = new ChestMobEntity(Evretra.CHEST_MOB, host.world);
        // An empty first slot plus apples: after a save and load, the empty slot is filtered out
        // and only apple 10 remains.
        mob.setStolenInventory(new class_1799[] {class_1799.field_8037, new class_1799(class_1802.APPLE, 10)});
        ChestMobEntity loaded = class_1297.load(Evretra.CHEST_MOB, host.world, mob.save());
        assertEquals(List.of(stack("apple", 10)), stacks(loaded));
        host.world.method_8649(loaded);
        loaded.method_64397(host.world, new class_1282(host.player), 100);
        // Killing it as the player drops field_8106 first, then the stored apples.
        assertEquals(List.of(class_1802.field_8106, class_1802.APPLE), host.all(class_1542.class).stream().map(i -> i.method_6983().method_7909()).toList());
    }

    @Test
    void aStackBeingThrownIsKeptWhenSavedAndDroppedWhenKilled() {
        Host host = new Host();
        ChestMobEntity mob = new ChestMobEntity(Evretra.CHEST_MOB, host.world);
        mob.setStolenInventory(new class_1799[] {new class_1799(class_1802.DIAMOND, 5), new class_1799(class_1802.APPLE, 10)});
        host.world.method_8649(mob);
        // Ticks until the mob holds a stack, at most 1000 ticks, so it is caught in the middle of
        // a throw.
        for (int i = 0; i < 1000 && mob.method_6047().method_7960(); i++) host.tick(1);
        // A copy loaded from that save lists the held diamond back in its inventory ahead of the
        // apples and holds nothing itself.
        ChestMobEntity loaded = class_1297.load(Evretra.CHEST_MOB, host.world, mob.save());
        assertEquals(List.of(stack("diamond", 5), stack("apple", 10)), stacks(loaded));
        assertTrue(loaded.method_6047().method_7960());
        // Killing the original mob, which still holds the diamond, drops field_8106, then the
        // apple, then the held diamond.
        mob.method_64397(host.world, new class_1282(host.player), 100);
        assertEquals(List.of(class_1802.field_8106, class_1802.APPLE, class_1802.DIAMOND), host.all(class_1542.class).stream().map(i -> i.method_6983().method_7909()).toList());
    }
}
