// Stand-in for Minecraft's WriteView (storage/WriteView), in memory: values and lists under keys.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_11372 {
    /**
     * Keeps values as the Java objects given; the game's views encode them to NBT.
     */
    final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public <T> class_11373<T> method_71467(String key, Codec<T> codec) {
        List<Object> list = new ArrayList<>();
        values.put(key, list);
        return value -> list.add(codec.encode(value));
    }

    public interface class_11373<T> {
        void method_71484(T value);
    }
}
