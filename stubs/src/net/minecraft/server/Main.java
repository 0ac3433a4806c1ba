// Stand-in for Minecraft's server start: loads the mods as Fabric does, starts the server with a player standing
// on a stone floor, prints what the mods registered, ticks the server the given number of ticks (100 if none).
package net.minecraft.server;

import java.util.Map;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Main {
    /**
     * Unlike Minecraft's server start, the arguments give only a tick count, no world is loaded
     * from disk, and the program ends after ticking.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        FabricLoader.start(true);
        MinecraftServer server = new MinecraftServer(0);
        class_3218 world = server.getOverworld();
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) world.method_8652(new class_2338(x, 63, z), class_2246.STONE.method_9564(), 2);
        server.addPlayer(0.5, 64, 0.5);
        for (Map.Entry<class_2960, class_1299<?>> e : class_7923.field_41177.entries().entrySet()) {
            if (e.getKey().namespace().equals("minecraft")) continue;
            System.out.println("Entity type " + e.getKey() + " (" + e.getValue().spawnGroup() + ")");
            class_5132 attributes = class_5132.DEFAULTS.get(e.getValue());
            if (attributes != null) attributes.values().forEach((a, v) -> System.out.println("  " + a.id() + " " + v));
        }
        for (class_2960 id : class_7923.field_41178.entries().keySet()) {
            if (!id.namespace().equals("minecraft")) System.out.println("Item " + id);
        }
        for (class_5321<class_7706> tab : java.util.List.of(class_7706.field_40205, class_7706.field_41060)) {
            System.out.println("Creative tab " + tab.value() + ": " + class_7706.entries(tab).stream().map(class_1792::toString).toList());
        }
        for (int i = 0; i < ticks; i++) server.tick();
        System.out.println("Ticked " + ticks + " ticks; " + world.entities().size() + " entities in the overworld");
    }
}
