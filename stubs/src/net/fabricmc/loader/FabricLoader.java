// Stand-in for Fabric Loader: finds each mod by its fabric.mod.json on the class path and calls its entrypoints:
// "main", then "client" where a client starts; "fabric-datagen" only in a data-generation start.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class FabricLoader {
    public record Mod(String id, Map<String, List<String>> entrypoints, List<String> mixins) {
    }

    private static List<Mod> mods;
    private static boolean started;

    public static synchronized List<Mod> mods() {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
                    Map<String, List<String>> entrypoints = new java.util.HashMap<>();
                    // A mod without an "entrypoints" object fails here, and each entry must be a
                    // plain string. Fabric treats the object as optional and also accepts entries
                    // written as objects with a value.
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet()) {
                        entrypoints.put(e.getKey(), strings(e.getValue()));
                    }
                    mods.add(new Mod(json.get("id").getAsString(), entrypoints, json.has("mixins") ? strings(json.get("mixins")) : List.of()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        element.getAsJsonArray().forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static <T> List<T> entrypoints(String name, Class<T> type) throws ReflectiveOperationException {
        List<T> found = new ArrayList<>();
        for (Mod mod : mods()) {
            for (String className : mod.entrypoints().getOrDefault(name, List.of())) {
                // Builds each entrypoint with its no-argument constructor. Fabric also allows
                // Class::field and Class::method references, which Class.forName cannot load.
                found.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
            }
        }
        return found;
    }

    /** Calls the "main" entrypoints, then the "client" ones where a client starts (once per run, as the game does). */
    public static synchronized void start(boolean client) throws ReflectiveOperationException {
        if (started) return;
        started = true;
        for (ModInitializer init : entrypoints("main", ModInitializer.class)) init.onInitialize();
        if (client) for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
    }

    /** A data-generation start: the "main" entrypoints, then each "fabric-datagen" one with a generator. */
    public static void runDataGeneration() throws ReflectiveOperationException {
        start(false);
        for (DataGeneratorEntrypoint init : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            init.onInitializeDataGenerator(new FabricDataGenerator());
        }
    }
}
