/*
 * Fixture shared by all tests. Each instance starts its own server and keeps its overworld and one
 * player. It offers helpers to set blocks, run ticks, list live entities and check evretra
 * advancements. The loader starts once, when the class is first used.
 */
package com.Evretra.livingBlocks;

import java.util.List;

import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The loaded mod in a started server: a stone floor at y 63 around the origin and a player at (0.5, 64, 0.5). */
public final class Host {
    static {
        // If the loader cannot start, class initialization fails, and every later use of Host
        // fails with it.
        try {
            FabricLoader.start(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final MinecraftServer server;
    public final class_3218 world;
    public final class_3222 player;

    public Host(long seed) {
        server = new MinecraftServer(seed);
        world = server.getOverworld();
        // The floor covers x and z from -40 to 39 and is laid before the player is added, so the
        // player joins standing on stone.
        for (int x = -40; x < 40; x++)
            for (int z = -40; z < 40; z++) set(new class_2338(x, 63, z), class_2246.STONE);
        player = server.addPlayer(0.5, 64, 0.5);
    }

    public Host() {
        this(0);
    }

    public void set(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Keeps entities of the given class in world order and leaves out removed ones, so killed or
     * discarded entities no longer appear.
     */
    public <T extends class_1297> List<T> all(Class<T> type) {
        return world.entities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.method_31481()).toList();
    }

    /**
     * Looks up the advancement by its id in the evretra namespace and returns method_740 of the
     * player's progress for it.
     */
    public boolean has(class_3222 player, String advancement) {
        var adv = server.method_3851().method_12896(class_2960.method_60655("evretra", advancement));
        return player.method_14236().method_12882(adv).method_740();
    }
}
