// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Keys to values: nested tags or plain boxed numbers, booleans, strings and UUIDs. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, Tag tag) {
        values.put(key, tag);
    }

    /**
     * Gives null for entries put as ints, shorts, booleans, doubles, floats or UUIDs, which this
     * stub keeps as plain objects rather than tags; the game's class returns the tag it stored for
     * them.
     */
    public Tag m_128423_(String key) {
        return values.get(key) instanceof Tag tag ? tag : null;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128376_(String key, short value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, new StringTag(value));
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public java.util.Set<String> getAllKeys() {
        return values.keySet();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    /** Type 99 is any number, 10 a compound, 8 a string; other types only check the key. */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return switch (type) {
            case 99 -> value instanceof Number;
            case 10 -> value instanceof CompoundTag;
            case 8 -> value instanceof StringTag;
            default -> value != null;
        };
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof UUID;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public short m_128448_(String key) {
        return values.get(key) instanceof Number n ? n.shortValue() : 0;
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Number n ? n.doubleValue() : 0.0D;
    }

    public float getFloat(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0.0F;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b ? b : values.get(key) instanceof Number n && n.intValue() != 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof StringTag s ? s.value() : "";
    }

    public UUID m_128342_(String key) {
        return (UUID) values.get(key);
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public String toString() {
        // Prints the backing map, unlike the game's class, which prints the compound as SNBT.
        return values.toString();
    }
}
