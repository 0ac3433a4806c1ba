// Stand-in for Minecraft's ServerAdvancementLoader (server/ServerAdvancementLoader): reads every
// data/<namespace>/advancement/**.json on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Advancements are read once, here in the constructor, from every data/<namespace>/advancement
 * JSON on the class path, and only each one's criteria names are kept; Minecraft's loader fills
 * itself on each data pack reload and keeps whole advancements.
 */
public class class_2989 {
    private static final Pattern PATH = Pattern.compile("data/([^/]+)/advancement/(.+)\\.json");
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_2989() {
        try {
            for (URL root : java.util.Collections.list(class_2989.class.getClassLoader().getResources("data"))) {
                for (String entry : entries(root)) {
                    Matcher m = PATH.matcher(entry);
                    if (!m.matches()) continue;
                    try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(entry)) {
                        JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                        class_2960 id = class_2960.method_60655(m.group(1), m.group(2));
                        advancements.put(id, new class_8779(id, json.getAsJsonObject("criteria").entrySet().stream().map(Map.Entry::getKey).collect(Collectors.toSet())));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read advancements", e);
        }
    }

    private static List<String> entries(URL root) throws IOException, URISyntaxException {
        List<String> entries = new ArrayList<>();
        if (root.getProtocol().equals("jar")) {
            ((JarURLConnection) root.openConnection()).getJarFile().stream().forEach(e -> entries.add(e.getName()));
        } else {
            Path base = Path.of(root.toURI()).getParent();
            try (Stream<Path> files = Files.walk(base.resolve("data"))) {
                files.forEach(f -> entries.add(base.relativize(f).toString().replace('\\', '/')));
            } catch (UncheckedIOException e) {
                throw e.getCause();
            }
        }
        return entries;
    }

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
