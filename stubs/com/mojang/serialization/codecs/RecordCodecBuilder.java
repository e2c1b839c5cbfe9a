// Stand-in for the Mojang library's class (stubs/, see README): written from the mod's calls.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One named field of a record: its codec and how to read it from the record. */
public final class RecordCodecBuilder<O, F> {
    private final String name;
    private final Codec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
        this.name = name;
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(List.of(f1));
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(List.of(f1, f2));
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P5<>(List.of(f1, f2, f3, f4, f5));
        }
    }

    @SuppressWarnings("unchecked")
    public record P1<O, F1>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(Instance<O> instance, Function<F1, O> constructor) {
            return new Fields<>(fields).codec(v -> constructor.apply((F1) v[0]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, F1, F2>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Fields<>(fields).codec(v -> constructor.apply((F1) v[0], (F2) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P5<O, F1, F2, F3, F4, F5>(List<RecordCodecBuilder<O, ?>> fields) {
        public Codec<O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> constructor) {
            return new Fields<>(fields).codec(v -> constructor.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4]));
        }
    }

    /** The grouped fields; the record's codec reads and writes them as a map. */
    @SuppressWarnings("unchecked")
    private record Fields<O>(List<RecordCodecBuilder<O, ?>> fields) {
        private Codec<O> codec(Function<Object[], O> constructor) {
            List<RecordCodecBuilder<O, Object>> all = (List<RecordCodecBuilder<O, Object>>) (List<?>) fields;
            return new Codec<>() {
                @Override
                public <T> DataResult<T> encodeStart(DynamicOps<T> ops, O input) {
                    Map<String, T> map = new LinkedHashMap<>();
                    for (RecordCodecBuilder<O, Object> field : all) {
                        // A field whose codec fails to encode is left out of the map while the
                        // record's encoding still succeeds; in the Mojang library that failure
                        // makes the record's encoding an error.
                        field.codec.encodeStart(ops, field.getter.apply(input)).result().ifPresent(value -> map.put(field.name, value));
                    }
                    return DataResult.success(ops.createMap(map));
                }

                @Override
                public <T> DataResult<O> parse(DynamicOps<T> ops, T input) {
                    return ops.getMap(input).flatMap(map -> {
                        Object[] values = new Object[all.size()];
                        for (int i = 0; i < values.length; i++) {
                            RecordCodecBuilder<O, Object> field = all.get(i);
                            if (!map.containsKey(field.name)) {
                                return DataResult.error(() -> "No key " + field.name);
                            }
                            values[i] = field.codec.parse(ops, map.get(field.name)).result().orElse(null);
                            if (values[i] == null) {
                                return DataResult.error(() -> "Bad value for " + field.name);
                            }
                        }
                        return DataResult.success(constructor.apply(values));
                    });
                }
            };
        }
    }
}
