/*
 * Checks the command block mob hatched from its spawn egg. It hovers near the player and performs
 * named actions while holding an item, running its commands at level 4 as itself. It follows the
 * player within a dimension. Only players can hurt it; it heals over time and drops an item on
 * death. Marker blocks set in three dimensions let the test tell which chunk corruption ran.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.entity.custom.CommandBlockMobEntity;
import com.Evretra.livingBlocks.item.ModItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class CommandBlockTest {
    /**
     * Gives the player the spawn egg, uses it on the floor block at (2, 63, 0) and returns the mob
     * it hatched.
     */
    private static CommandBlockMobEntity hatch(Host host) {
        host.player.method_6122(class_1268.field_5808, new class_1799(ModItems.COMMAND_BLOCK_SPAWN_EGG));
        host.player.useItemOnBlock(new class_2338(2, 63, 0));
        return host.all(CommandBlockMobEntity.class).get(0);
    }

    /**
     * Scans all 16 by 16 columns of the chunk at the origin from y -64 to 319 and returns false at
     * the first block that is not air.
     */
    private static boolean chunkIsAir(Host host) {
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = -64; y <= 319; y++) if (!host.world.method_22347(new class_2338(x, y, z))) return false;
        return true;
    }

    @Test
    void hoversAboveThePlayerAndRunsItsPowers() {
        Host host = new Host(7);
        host.player.method_5875(true);
        class_1588 zombie = new class_1588(class_1299.ZOMBIE, host.world);
        zombie.method_5808(6.5, 64, 6.5, 0, 0);
        zombie.method_5875(true);
        host.world.method_8649(zombie);
        // The same position (1, 319, 1) holds stone here, netherrack in field_25180 and end stone
        // in field_25181. It lies inside the scanned chunk, so its block afterwards shows which
        // corruption ran.
        class_2338 marker = new class_2338(1, 319, 1);
        host.world.method_8652(marker, class_2246.STONE.method_9564(), 3);
        host.server.method_3847(class_1937.field_25180).method_8652(marker, class_2246.NETHERRACK.method_9564(), 3);
        host.server.method_3847(class_1937.field_25181).method_8652(marker, class_2246.END_STONE.method_9564(), 3);
        CommandBlockMobEntity mob = hatch(host);
        Set<String> seen = new HashSet<>();
        // Runs at most 30000 ticks and stops once all five expected actions have been seen.
        for (int t = 0; t < 30000 && seen.size() < 5; t++) {
            class_2561 before = mob.getCustomName();
            host.tick(1);
            // After the first 100 ticks, the mob must stay within 2 blocks of y 70, six above the
            // player's feet at 64.
            if (t > 100) assertTrue(Math.abs(mob.method_23318() - 70) < 2, "hovers at " + mob.method_23318());
            class_2561 name = mob.getCustomName();
            // While unnamed, the mob holds nothing. While named, the name is shown, the mob holds
            // field_8866, and the name uses colour field_1076 in italic.
            if (name == null) {
                assertTrue(mob.method_6047().method_7960());
                continue;
            }
            assertTrue(mob.isCustomNameVisible() && mob.method_6047().method_31574(class_1802.field_8866));
            assertEquals(class_124.field_1076, name.style().color());
            assertEquals(true, name.style().italic());
            // Each action is checked only on the tick its name first appears, so a name kept over
            // many ticks is checked once.
            if (before != null && before.string().equals(name.string())) continue;
            switch (name.string()) {
                case "Setting midnight" -> assertEquals(18000, host.world.getTimeOfDay());
                case "Activating god glowing" -> assertTrue(zombie.isGlowing() && !host.player.isGlowing());
                case "Deleting a chunk" -> assertTrue(chunkIsAir(host));
                case "Nether chunk corruption" -> assertTrue(host.world.method_8320(marker).method_27852(class_2246.NETHERRACK));
                case "End chunk corruption" -> assertTrue(host.world.method_8320(marker).method_27852(class_2246.END_STONE));
                // Any other name is skipped and does not count toward the five.
                default -> {
                    continue;
                }
            }
            seen.add(name.string());
        }
        assertEquals(5, seen.size());
        // Every recorded command must run at level 4 with the mob as its source entity, and both
        // the lightning command and the ash command must appear among them.
        var commands = host.server.method_3734().executed;
        assertTrue(commands.stream().allMatch(c -> c.source().level() == 4 && c.source().entity() == mob));
        assertTrue(commands.stream().anyMatch(c -> c.command().equals("execute at @p run summon minecraft:lightning_bolt ~ ~ ~")));
        assertTrue(commands.stream().anyMatch(c -> c.command().startsWith("execute at @p run particle minecraft:ash")));
        // The world must also have spawned a class_2390 particle whose colour is 0x222222.
        assertTrue(host.world.particles.stream().anyMatch(p -> p.effect() instanceof class_2390 d && d.color() == 0x222222));
    }

    @Test
    void followsThePlayerAway() {
        Host host = new Host();
        CommandBlockMobEntity mob = hatch(host);
        host.player.method_5875(true);
        // The player moves 60 blocks east. After 400 ticks, the mob must be within 16 blocks of
        // the player on x and above y 64.
        host.player.method_5814(60.5, 64, 0.5);
        host.tick(400);
        assertTrue(Math.abs(mob.method_23317() - 60.5) < 16 && mob.method_23318() > 64);
        // After the player moves into field_25180, the mob must not follow to x 120.5 and must
        // stay below x 80.
        host.player.teleportTo(host.server.method_3847(class_1937.field_25180), 120.5, 64, 0.5);
        host.tick(400);
        assertTrue(mob.method_23317() < 80);
    }

    @Test
    void healsAndOnlyPlayersHurtIt() {
        Host host = new Host();
        CommandBlockMobEntity mob = hatch(host);
        class_1588 zombie = new class_1588(class_1299.ZOMBIE, host.world);
        // Damage from a zombie is refused. Damage of 10 from the player takes health from 200 to
        // 190, and 20 ticks later it has healed to 192.
        assertFalse(mob.method_64397(host.world, new class_1282(zombie), 10));
        assertTrue(mob.method_64397(host.world, new class_1282(host.player), 10));
        assertEquals(190, mob.method_6032());
        host.tick(20);
        assertEquals(192, mob.method_6032());
        // Damage of 500 kills it, and a field_8866 item must be among the dropped item entities.
        mob.method_64397(host.world, new class_1282(host.player), 500);
        assertTrue(host.all(class_1542.class).stream().anyMatch(i -> i.method_6983().method_31574(class_1802.field_8866)));
    }
}
