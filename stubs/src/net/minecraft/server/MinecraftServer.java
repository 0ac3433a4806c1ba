// Stand-in for Minecraft's MinecraftServer: three worlds, the players, the command manager and the advancements.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_2170 commandManager = new class_2170();
    private final class_2989 advancementLoader = new class_2989();

    /**
     * The other two worlds get seed + 1 and seed + 2, whereas in Minecraft all of a server's
     * worlds share one seed.
     */
    public MinecraftServer(long seed) {
        worlds.put(class_1937.OVERWORLD, new class_3218(this, seed));
        worlds.put(class_1937.field_25180, new class_3218(this, seed + 1));
        worlds.put(class_1937.field_25181, new class_3218(this, seed + 2));
    }

    public class_3218 getOverworld() {
        return worlds.get(class_1937.OVERWORLD);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(null, class_243.ZERO, new class_241(0, 0), 4);
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** A player joins the overworld at the position. */
    public class_3222 addPlayer(double x, double y, double z) {
        class_3222 player = new class_3222(getOverworld());
        player.method_5808(x, y, z, 0, 0);
        getOverworld().method_8649(player);
        return player;
    }

    public void tick() {
        worlds.values().forEach(class_3218::tick);
    }
}
