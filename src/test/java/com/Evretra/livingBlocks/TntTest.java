/*
 * Tests the TNT mob end to end on a fresh Host world for each test. A primed TNT block whose fuse
 * runs out turns into a TntMobEntity instead of exploding. That mob lights other TNT, stays near
 * its player, walks to a laser-pointer target and explodes there, and takes damage from the player
 * but not from a lamp mob. Each test reaches its mob through prime. The assertions then read the
 * world's recorded explosions and particles, the entities found by class, and the player's
 * advancements.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;
import com.Evretra.livingBlocks.item.ModItems;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2390;
import net.minecraft.class_2530;

import org.junit.jupiter.api.Test;

class TntTest {
    /**
     * Places a TNT block, primes it through class_2530.method_10738 and removes the block, then
     * ticks 80 times so the fuse runs out. The newest TntMobEntity that host.all lists is taken as
     * the one this block became.
     */
    private static TntMobEntity prime(Host host, class_2338 pos) {
        host.set(pos, class_2246.field_10375);
        class_2530.method_10738(host.world, pos);
        host.world.method_8650(pos, false);
        host.tick(80);
        return host.all(TntMobEntity.class).get(host.all(TntMobEntity.class).size() - 1);
    }

    @Test
    void primedTntComesAliveAndLightsTnt() {
        Host host = new Host();
        TntMobEntity mob = prime(host, new class_2338(4, 64, 0));
        // The fuse ended without any explosion, and the mob stands on the block the TNT occupied.
        assertTrue(host.world.explosions.isEmpty());
        assertEquals(new class_2338(4, 64, 0), mob.method_24515());
        // The player starts near enough to earn the advancement. noAdvancementWithoutAPlayerNear
        // moves the player to x 37.5, 33 blocks off, and expects none.
        assertTrue(host.has(host.player, "living_blocks/tnt"));

        host.set(new class_2338(10, 64, 0), class_2246.field_10375);
        // OR-ing keeps a sighting once it is seen, because the hand is checked empty again after
        // the TNT is lit.
        boolean heldFlint = false;
        // Stops after 100 ticks or as soon as a primed class_1541 exists, so the checks below see
        // the world right after the lighting.
        for (int i = 0; i < 100 && host.all(class_1541.class).isEmpty(); i++) {
            host.tick(1);
            heldFlint |= mob.method_6047().method_31574(class_1802.field_8884);
        }
        assertTrue(heldFlint);
        assertEquals(1, host.all(class_1541.class).size());
        assertTrue(host.world.method_22347(new class_2338(10, 64, 0)));
        assertTrue(mob.method_6047().method_7960());
        // Eighty more ticks let the lit TNT's fuse run out, and it too becomes a mob rather than
        // exploding.
        host.tick(80);
        assertEquals(2, host.all(TntMobEntity.class).size());
    }

    @Test
    void noAdvancementWithoutAPlayerNear() {
        Host host = new Host();
        host.player.method_5814(37.5, 64, 0.5);
        prime(host, new class_2338(4, 64, 0));
        assertFalse(host.has(host.player, "living_blocks/tnt"));
    }

    @Test
    void laserPointerSendsTntMobsToExplode() {
        Host host = new Host();
        TntMobEntity mob = prime(host, new class_2338(0, 64, 5));
        // In class_1297's look vector, yaw -90 gives sin 90° = 1 on x and 0 on z, so the player
        // faces +x. Pitch 9.2 tilts the look down toward the ground block the target assertion
        // names.
        host.player.setRotation(-90, 9.2f);
        host.player.method_6122(class_1268.field_5808, new class_1799(ModItems.LASER_POINTER));
        host.player.useItem(class_1268.field_5808);
        host.tick(1);
        assertEquals(91, host.world.particles.stream().filter(p -> p.effect() instanceof class_2390 d && d.color() == 0xFF0000).count());
        assertEquals(new class_2338(10, 63, 0), mob.getLaserTarget());
        // Allows up to 200 ticks for the mob to walk to the target and remove itself by exploding.
        for (int i = 0; i < 200 && !mob.method_31481(); i++) host.tick(1);
        assertTrue(mob.method_31481());
        var explosion = host.world.explosions.get(0);
        // 4.0 is the power of a plain TNT explosion, and its source is the mob itself rather than
        // a class_1541.
        assertEquals(4.0f, explosion.power());
        assertEquals(mob, explosion.source());
        // Allows one block either way around the target block's centre, x 10.5 and z 0.5.
        assertTrue(Math.abs(explosion.x() - 10.5) <= 1 && Math.abs(explosion.z() - 0.5) <= 1);
    }

    @Test
    void laserTargetRunsOutAfterTwentyTicks() {
        Host host = new Host();
        TntMobEntity mob = prime(host, new class_2338(0, 64, 5));
        mob.setLaserTarget(new class_2338(30, 63, 30));
        // Nineteen ticks keep the target; the twentieth clears it.
        host.tick(19);
        assertEquals(new class_2338(30, 63, 30), mob.getLaserTarget());
        host.tick(1);
        assertNull(mob.getLaserTarget());
        host.tick(60);
        // method_5858 gives a squared distance, so this checks that the mob came back within 10
        // blocks of the player once it had no target, and never exploded.
        assertTrue(mob.method_5858(host.player) < 10 * 10);
        assertTrue(host.world.explosions.isEmpty());
    }

    @Test
    void stopsFollowingAPlayerWhoGoesFarOrToAnotherWorld() {
        Host host = new Host();
        TntMobEntity mob = prime(host, new class_2338(4, 64, 0));
        host.tick(20);
        // Stone under x 60 gives the player ground to stand on.
        host.set(new class_2338(60, 63, 0), class_2246.STONE);
        host.player.method_5814(60.5, 64, 0.5);
        host.tick(100);
        // The mob started at x 4, 56 blocks from the player, and stayed put instead of walking
        // over.
        assertTrue(mob.method_23317() < 10);
        // Brings the player back within reach so the mob follows again before the change of world.
        host.player.method_5814(16.5, 64, 0.5);
        host.tick(100);
        var nether = host.server.method_3847(class_1937.field_25180);
        nether.method_8652(new class_2338(40, 63, 0), class_2246.STONE.method_9564(), 3);
        host.player.teleportTo(nether, 40.5, 64, 0.5);
        host.tick(100);
        // Under 28 means the mob did not head for x 40.5, where the player now stands in the world
        // the test calls nether.
        assertTrue(mob.method_23317() < 28);
    }

    @Test
    void onlyNonLivingBlocksHurtItAndItDropsTnt() {
        Host host = new Host();
        TntMobEntity mob = prime(host, new class_2338(4, 64, 0));
        LampMobEntity lamp = new LampMobEntity(Evretra.LAMP_MOB, host.world);
        assertFalse(mob.method_64397(host.world, new class_1282(lamp), 5));
        // The lamp mob's damage was refused, so health stays at its full 10.
        assertEquals(10, mob.method_6032());
        assertTrue(host.player.attack(mob));
        // The player's attack takes off 1 health.
        assertEquals(9, mob.method_6032());
        // 20 exceeds the 9 health left, so the mob dies and drops an item stack of field_8626.
        mob.method_64397(host.world, new class_1282(host.player), 20);
        assertTrue(host.all(class_1542.class).stream().anyMatch(i -> i.method_6983().method_31574(class_1802.field_8626)));
    }
}
