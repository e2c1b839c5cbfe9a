// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.network.chat;

public interface Component {
    /** A text shown through its translation key. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, new Object[0]);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    /** The plain text: a translatable part shows its key (the stand-in loads no language). */
    String getString();
}
