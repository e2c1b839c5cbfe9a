// Stand-in for the Mojang library's class (stubs/, see README): written from the mod's calls.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** Turns a value into a format's data (encodeStart) and back (parse). */
public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };
    Codec<Integer> INT = Codecs.number(Number::intValue);
    Codec<Float> FLOAT = Codecs.number(Number::floatValue);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    /** Always gives the supplied value; writes an empty map. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return DataResult.success(ops.createMap(Map.of()));
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                // Any input parses to the supplied value here, even one that is not a map; the
                // library's unit codec reads its input as a map first and fails on anything else.
                return DataResult.success(value.get());
            }
        };
    }

    final class Codecs {
        private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
            return new Codec<>() {
                @Override
                public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N input) {
                    return DataResult.success(ops.createNumeric(input));
                }

                @Override
                public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
                    return ops.getNumberValue(input).map(convert);
                }
            };
        }
    }
}
