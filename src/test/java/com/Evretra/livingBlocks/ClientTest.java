/*
 * Checks the client renderers. Every mod mob type must have a registered renderer factory and,
 * when still, render its evretra texture with an idle animation. The TNT mob switches to walk and
 * draws a held item at its renderer's offsets. A lamp mob that catches an item turns on, with full
 * block light, a catch animation and its own item pose.
 */
package com.Evretra.livingBlocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Evretra.livingBlocks.endpoint.Evretra;
import com.Evretra.livingBlocks.entity.client.lamp.LampMobRenderer;
import com.Evretra.livingBlocks.entity.client.tnt.TntMobRenderer;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5619;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClientTest {
    /**
     * Takes the renderer registered in class_5619 for the entity's type and renders the entity.
     * The raw cast lets one helper serve every mob type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static GeoEntityRenderer.Rendered render(class_1297 entity) {
        return ((GeoEntityRenderer) class_5619.renderer(entity.getType())).render(entity);
    }

    /**
     * Creates an entity of the given type, places it at (x, 64, 0) with zero rotation and adds it
     * to the host world.
     */
    static <T extends class_1297> T spawn(Host host, class_1299<T> type, double x) {
        T mob = type.create(host.world);
        mob.method_5808(x, 64, 0, 0, 0);
        host.world.method_8649(mob);
        return mob;
    }

    @Test
    void rendersEveryMobFromItsResources() {
        Host host = new Host();
        List<class_1299<?>> types = List.of(Evretra.TNT_MOB, Evretra.LAMP_MOB, Evretra.DISPENSER_MOB, Evretra.CHEST_MOB, Evretra.COMMAND_BLOCK_MOB);
        // Textures pair with types by index: textures.get(i) is the texture expected for
        // types.get(i).
        List<String> textures = List.of("tnt.png", "lamp/lamp_off.png", "dispenser.png", "chest.png", "command_block.png");
        assertTrue(class_5619.FACTORIES.keySet().containsAll(types));
        for (int i = 0; i < types.size(); i++) {
            // Mobs stand at x = 2i + 2, that is at 2, 4, 6, 8 and 10, so no two share a spot.
            GeoEntityRenderer.Rendered still = render(spawn(host, types.get(i), 2 * i + 2));
            assertEquals(class_2960.method_60655("evretra", "textures/entity/" + textures.get(i)), still.texture());
            assertEquals(List.of("idle"), still.animations());
        }
        TntMobEntity tnt = spawn(host, Evretra.TNT_MOB, 20);
        // Three ticks after spawning, the TNT mob must render its walk animation instead of idle.
        host.tick(3);
        assertEquals(List.of("walk"), render(tnt).animations());

        tnt.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8884));
        var item = render(tnt).items().get(0);
        assertEquals(class_1802.field_8884, item.stack().method_7909());
        // The held item's pose must be built from TntMobRenderer's offsets and 1, 1, 1; the lamp
        // below uses 0.9 for those three values.
        assertEquals(new class_4587.Pose(TntMobRenderer.itemOffsetX, TntMobRenderer.itemOffsetY, TntMobRenderer.itemOffsetZ, 1, 1, 1), item.pose());

        LampMobEntity lamp = spawn(host, Evretra.LAMP_MOB, -4);
        // After catchAnimation, the lamp must switch to the lamp_on texture, report block light 15
        // and play catch.
        lamp.catchAnimation(new class_1799(class_1802.field_8793));
        GeoEntityRenderer.Rendered on = render(lamp);
        assertEquals("textures/entity/lamp/lamp_on.png", on.texture().path());
        assertEquals(15, on.blockLight());
        assertEquals(List.of("catch"), on.animations());
        item = on.items().get(0);
        assertEquals(class_1802.field_8793, item.stack().method_7909());
        assertEquals(new class_4587.Pose(LampMobRenderer.itemOffsetX, LampMobRenderer.itemOffsetY, LampMobRenderer.itemOffsetZ, 0.9f, 0.9f, 0.9f), item.pose());
    }
}
