/*
 * Checks the lamp mob. A redstone lamp that gets power becomes a mob and turns on by catching an
 * item. While on, it places a light block where it stands and carries that light as it moves,
 * restoring what the light replaced. It removes the light when killed or discarded. An already lit
 * lamp stays a block.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.entity.custom.LampMobEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2453;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_6089;

import org.junit.jupiter.api.Test;

class LampTest {
    /**
     * Places a lamp at (3, 64, 0) and a redstone block beside it, then returns the mob that the
     * power created, without ticking.
     */
    private static LampMobEntity powerLamp(Host host) {
        host.set(new class_2338(3, 64, 0), class_2246.REDSTONE_LAMP);
        host.set(new class_2338(3, 64, 1), class_2246.REDSTONE_BLOCK);
        return host.all(LampMobEntity.class).get(0);
    }

    /**
     * Returns a powered lamp mob that has caught field_8793 and ticked once, so its light is in
     * place.
     */
    private static LampMobEntity lit(Host host) {
        LampMobEntity lamp = powerLamp(host);
        lamp.catchAnimation(new class_1799(class_1802.field_8793));
        host.tick(1);
        return lamp;
    }

    private static boolean lightAt(Host host, class_2338 pos) {
        return host.world.method_8320(pos).method_27852(class_2246.field_31037);
    }

    @Test
    void poweredLampComesAliveAndShinesWithARedstoneBlock() {
        Host host = new Host();
        LampMobEntity lamp = powerLamp(host);
        assertTrue(host.world.method_22347(new class_2338(3, 64, 0)));
        assertEquals(new class_2338(3, 64, 0), lamp.method_24515());
        assertTrue(host.has(host.player, "living_blocks/lamp"));

        class_1542 item = new class_1542(host.world, 3.5, 64, 4.5, new class_1799(class_1802.field_8793, 3));
        host.world.method_8649(item);
        // An item entity of 3 lies 4.5 blocks south. The lamp must turn on within 100 ticks by
        // taking one item, leaving 2, and hold it.
        for (int i = 0; i < 100 && !lamp.isOn(); i++) host.tick(1);
        assertTrue(lamp.isOn());
        assertEquals(2, item.method_6983().method_7947());
        assertTrue(lamp.method_6047().method_31574(class_1802.field_8793));
        host.tick(30);
        assertTrue(lamp.method_6047().method_7960());
        // After 30 more ticks, the hand is empty and the block at the lamp has field_31187 of 15.
        class_2680 light = host.world.method_8320(lamp.method_24515());
        assertEquals(15, light.method_11654(class_6089.field_31187));
        // The lamp is still on after 2368 more ticks. Then the item is moved 4 blocks east: the
        // lamp must be off one tick later and its light gone one tick after that.
        host.tick(2368);
        assertTrue(lamp.isOn());
        item.method_5814(item.method_23317() + 4, 64, item.method_23321());
        host.tick(1);
        assertFalse(lamp.isOn());
        host.tick(1);
        assertFalse(lightAt(host, lamp.method_24515()));
        assertTrue(item.method_5805());
        // Turning off plays block.redstone_lamp.off and leaves exactly 5 recorded particles. The
        // lamp must be on again within 100 ticks.
        host.world.sounds.stream().filter(s -> s.sound().path().equals("block.redstone_lamp.off")).findFirst().orElseThrow();
        assertEquals(5, host.world.particles.size());
        host.tick(100);
        assertTrue(lamp.isOn());
    }

    @Test
    void alreadyLitLampStaysALamp() {
        Host host = new Host();
        class_2338 pos = new class_2338(3, 64, 0);
        // The lamp is placed with field_11413 already true before the power arrives.
        host.world.method_8652(pos, class_2246.REDSTONE_LAMP.method_9564().method_11657(class_2453.field_11413, true), 3);
        host.set(new class_2338(3, 64, 1), class_2246.REDSTONE_BLOCK);
        assertTrue(host.world.method_8320(pos).method_27852(class_2246.REDSTONE_LAMP));
        assertTrue(host.all(LampMobEntity.class).isEmpty());
    }

    @Test
    void lightMovesAndRestoresWhatItReplaced() {
        Host host = new Host();
        class_2338 water = new class_2338(3, 64, 0);
        LampMobEntity lamp = powerLamp(host);
        // Water fills the block the mob stands in, so the light placed there must have field_12508
        // set. Once the mob moves to (6.5, 64, 6.5), the water must return and the light must
        // follow the mob.
        host.set(water, class_2246.WATER);
        lamp.catchAnimation(new class_1799(class_1802.field_8793));
        host.tick(1);
        assertTrue(host.world.method_8320(water).method_11654(class_2741.field_12508));
        lamp.method_5814(6.5, 64, 6.5);
        host.tick(1);
        assertTrue(host.world.method_8320(water).method_27852(class_2246.WATER));
        assertTrue(lightAt(host, lamp.method_24515()));
    }

    @Test
    void leavesNoLightWhenKilledOrDiscarded() {
        Host host = new Host();
        LampMobEntity lamp = lit(host);
        class_2338 at = lamp.method_24515();
        // Killing it removes its light, and the first dropped item must be field_8230.
        lamp.method_64397(host.world, new class_1282(host.player), 100);
        assertFalse(lightAt(host, at));
        assertTrue(host.all(class_1542.class).get(0).method_6983().method_31574(class_1802.field_8230));

        // A second Host gives a separate world, so method_31472 is checked on its own; it too must
        // leave no light.
        Host second = new Host();
        LampMobEntity other = lit(second);
        at = other.method_24515();
        other.method_31472();
        assertFalse(lightAt(second, at));
    }
}
