// Stand-in for DataFixerUpper's Codec: turns a value into plain data (maps, strings, numbers) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<T> {
    Object encode(T value);

    T decode(Object data);

    static <T> Codec<T> of(Function<T, Object> encoder, Function<Object, T> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(T value) {
                return encoder.apply(value);
            }

            @Override
            public T decode(Object data) {
                return decoder.apply(data);
            }
        };
    }
}
