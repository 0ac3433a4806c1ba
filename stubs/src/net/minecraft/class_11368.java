// Stand-in for Minecraft's ReadView (storage/ReadView), in memory over what a class_11372 wrote.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public class class_11368 {
    private final class_11372 written;

    public class_11368(class_11372 written) {
        this.written = written;
    }

    public Object get(String key) {
        return written.values.get(key);
    }

    public <T> Iterable<T> method_71437(String key, Codec<T> codec) {
        List<?> list = (List<?>) written.values.getOrDefault(key, List.of());
        return list.stream().map(codec::decode).toList();
    }
}
