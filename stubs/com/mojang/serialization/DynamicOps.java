// Stand-in for the Mojang library's class (stubs/, see README): written from the mod's calls.
package com.mojang.serialization;

import java.util.Map;

/** How one data format (NBT, ...) makes and reads numbers, strings and maps. */
public interface DynamicOps<T> {
    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createMap(Map<String, T> map);

    DataResult<Map<String, T>> getMap(T input);
}
