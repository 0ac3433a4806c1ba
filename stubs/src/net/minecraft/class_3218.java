// Stand-in for Minecraft's ServerWorld (server/world/ServerWorld): the server's side of a world, with its
// particles and sounds recorded and its time of day.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public record Particle(Object effect, double x, double y, double z, int count) {
    }

    public record Sound(class_2338 pos, class_2960 sound, class_3419 category) {
    }

    private final MinecraftServer server;
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private long timeOfDay;

    public class_3218(MinecraftServer server, long seed) {
        super(seed);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    /**
     * This only records the call and returns count, not the number of players the particles were
     * sent to as in Minecraft.
     */
    public int method_65096(Object effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(effect, x, y, z, count));
        return count;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_2960 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category));
    }

    public void method_29199(long time) {
        timeOfDay = time;
    }

    public long getTimeOfDay() {
        return timeOfDay;
    }

    @Override
    public void tick() {
        // Time of day always advances here, with no daylight-cycle game rule check as in
        // Minecraft.
        timeOfDay++;
        super.tick();
    }
}
