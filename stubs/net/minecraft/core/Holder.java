// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.core;

import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** A registered value with its key and the tags it carries. */
public class Holder<T> {
    private final ResourceKey<T> key;
    private final T value;
    private final Set<TagKey<T>> tags;

    public Holder(ResourceKey<T> key, T value, Set<TagKey<T>> tags) {
        this.key = key;
        this.value = value;
        this.tags = tags;
    }

    public T value() {
        return value;
    }

    // The value, as the loader's holder extension gives it.
    public T get() {
        return value;
    }

    public boolean m_203656_(TagKey<T> tag) {
        return tags.contains(tag);
    }

    public boolean containsTag(TagKey<T> tag) {
        return m_203656_(tag);
    }

    public boolean m_203425_(Predicate<ResourceKey<T>> predicate) {
        return predicate.test(key);
    }
}
