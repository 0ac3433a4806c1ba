/*
 * Checks the dispenser mob. A powered dispenser holding five kinds of items besides stone becomes
 * a mob and drops the rest of its contents, while fewer kinds leave it a block. The mob picks up
 * arrows and keeps them in two storage slots. It shoots hostile mobs near the player but not
 * living blocks, and keeps its storage through a save and load.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

import org.junit.jupiter.api.Test;

class DispenserTest {
    /**
     * The dispenser's position; power sets the redstone block one step south of it.
     */
    private static final class_2338 AT = new class_2338(3, 64, 0);

    /**
     * Places a dispenser at AT with stacks[i] in slot i, then the redstone block. The redstone
     * block goes last, so the dispenser is already filled when it gets power.
     */
    private static void power(Host host, class_1799... stacks) {
        host.set(AT, class_2246.DISPENSER);
        class_2586 dispenser = host.world.method_8321(AT);
        for (int i = 0; i < stacks.length; i++) dispenser.method_5447(i, stacks[i]);
        host.set(AT.method_10093(net.minecraft.class_2350.SOUTH), class_2246.REDSTONE_BLOCK);
    }

    private static DispenserMobEntity spawn(Host host, double x, double z) {
        DispenserMobEntity mob = new DispenserMobEntity(Evretra.DISPENSER_MOB, host.world);
        mob.method_5808(x, 64, z, 0, 0);
        host.world.method_8649(mob);
        return mob;
    }

    /**
     * Returns the raw saved "inventory" list without filtering, so get(0) is the first storage
     * slot.
     */
    private static List<?> storage(class_1297 mob) {
        return (List<?>) new class_11368(mob.save()).get("inventory");
    }

    /**
     * Sums the counts over all live item entities of the given item, so several dropped entities
     * of one item add up.
     */
    private static int dropped(Host host, class_1792 item) {
        return host.all(class_1542.class).stream().filter(i -> i.method_6983().method_31574(item)).mapToInt(i -> i.method_6983().method_7947()).sum();
    }

    @Test
    void poweredDispenserWithFiveKindsComesAlive() {
        Host host = new Host();
        // Six stacks; stone is not one of the five kinds.
        power(host, new class_1799(class_1802.field_8107, 10), new class_1799(class_1802.field_8236), new class_1799(class_1802.field_8087),
                new class_1799(class_1802.field_8543, 16), new class_1799(class_1802.field_8803, 16), new class_1799(class_1802.STONE, 5));
        assertTrue(host.world.method_22347(AT));
        assertEquals(AT, host.all(DispenserMobEntity.class).get(0).method_24515());
        // Each kind loses one item and the rest drops: 10 arrows drop 9, the stacks of 16 drop 15,
        // and the single field_8236 and field_8087 drop nothing. All 5 stone drop.
        assertEquals(Map.of(class_1802.field_8107, 9, class_1802.field_8543, 15, class_1802.field_8803, 15, class_1802.STONE, 5),
                Map.of(class_1802.field_8107, dropped(host, class_1802.field_8107), class_1802.field_8543, dropped(host, class_1802.field_8543),
                        class_1802.field_8803, dropped(host, class_1802.field_8803), class_1802.STONE, dropped(host, class_1802.STONE)));
        assertEquals(0, dropped(host, class_1802.field_8236) + dropped(host, class_1802.field_8087));
        assertTrue(host.has(host.player, "living_blocks/dispenser"));
    }

    @Test
    void fourKindsStayADispenser() {
        Host host = new Host();
        // The same setup without field_8087: four kinds plus stone must leave the block a
        // dispenser and spawn no mob.
        power(host, new class_1799(class_1802.field_8107, 10), new class_1799(class_1802.field_8236), new class_1799(class_1802.field_8543),
                new class_1799(class_1802.field_8803), new class_1799(class_1802.STONE));
        assertTrue(host.world.method_8320(AT).method_27852(class_2246.DISPENSER));
        assertTrue(host.all(DispenserMobEntity.class).isEmpty());
    }

    @Test
    void gathersArrowsAndShootsHostilesNearThePlayer() {
        Host host = new Host();
        DispenserMobEntity mob = spawn(host, 3.5, 0.5);
        // Stone lies 2 blocks west and 20 arrows lie 5 blocks south. Only the arrows may be picked
        // up, so all 3 stone still count as dropped at the end.
        host.world.method_8649(new class_1542(host.world, 1.5, 64, 0.5, new class_1799(class_1802.STONE, 3)));
        class_1542 arrows = new class_1542(host.world, 3.5, 64, 5.5, new class_1799(class_1802.field_8107, 20));
        host.world.method_8649(arrows);
        // Waits up to 200 ticks for the arrow entity to be removed. The mob then holds all 20, and
        // within 20 ticks it has moved them into storage slot 0.
        for (int i = 0; i < 200 && !arrows.method_31481(); i++) host.tick(1);
        assertEquals(20, mob.method_6047().method_7947());
        host.tick(20);
        assertTrue(mob.method_6047().method_7960());
        assertEquals(Map.of("id", "minecraft:arrow", "count", 20), storage(mob).get(0));
        assertEquals(3, dropped(host, class_1802.STONE));

        // A TNT mob 10 blocks west must draw no class_1676 in 30 ticks, so living blocks are not
        // targets.
        TntMobEntity tnt = new TntMobEntity(Evretra.TNT_MOB, host.world);
        tnt.method_5808(-6.5, 64, 0.5, 0, 0);
        host.world.method_8649(tnt);
        host.tick(30);
        assertTrue(host.all(class_1676.class).isEmpty());

        // A zombie 5 blocks east must be shot dead within 400 ticks using 7 of the 20 stored
        // arrows, leaving 13. The TNT mob must end with health 10.
        class_1588 zombie = new class_1588(class_1299.ZOMBIE, host.world);
        zombie.method_5808(8.5, 64, 0.5, 0, 0);
        host.world.method_8649(zombie);
        for (int i = 0; i < 400 && zombie.method_5805(); i++) host.tick(1);
        assertFalse(zombie.method_5805());
        assertEquals(Map.of("id", "minecraft:arrow", "count", 20 - 7), storage(mob).get(0));
        assertEquals(10, tnt.method_6032());
    }

    @Test
    void twoSlotsHoldTwoStacks() {
        Host host = new Host();
        DispenserMobEntity mob = spawn(host, 3.5, 0.5);
        // With empty storage, 200 arrows can take 128, two slots of 64 each.
        assertEquals(128, mob.getMaxTakeable(new class_1799(class_1802.field_8107, 200)));
        mob.addToStorage(new class_1799(class_1802.field_8107, 20));
        // With 20 arrows in one slot, a field_8543 stack of 30 can put 16 into the free slot, and
        // arrows can take 128 - 20 = 108.
        assertEquals(16, mob.getMaxTakeable(new class_1799(class_1802.field_8543, 30)));
        assertEquals(108, mob.getMaxTakeable(new class_1799(class_1802.field_8107, 200)));
        mob.addToStorage(new class_1799(class_1802.field_8543, 16));
        // Both slots now hold a kind, so a third kind is refused and arrows can only fill their
        // own slot: 64 - 20 = 44.
        assertFalse(mob.canAcceptItem(new class_1799(class_1802.field_8803)));
        assertEquals(44, mob.getMaxTakeable(new class_1799(class_1802.field_8107, 200)));
    }

    @Test
    void keepsStorageWhenSavedAndDropsItWhenKilled() {
        Host host = new Host();
        DispenserMobEntity mob = spawn(host, 3.5, 0.5);
        mob.addToStorage(new class_1799(class_1802.field_8543, 12));
        class_11372 saved = mob.save();
        DispenserMobEntity loaded = class_1297.load(Evretra.DISPENSER_MOB, host.world, saved);
        // The loaded copy's storage list equals the original's. Killing the copy drops one
        // field_8357 plus the 12 stored field_8543.
        assertEquals(storage(mob), storage(loaded));
        host.world.method_8649(loaded);
        loaded.method_64397(host.world, new class_1282(host.player), 100);
        assertEquals(1, dropped(host, class_1802.field_8357));
        assertEquals(12, dropped(host, class_1802.field_8543));
    }
}
