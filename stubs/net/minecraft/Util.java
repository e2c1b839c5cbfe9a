// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;

public class Util {
    /** Hands the object to the initializer and returns it. */
    public static <T> T m_137469_(T object, Consumer<T> initializer) {
        initializer.accept(object);
        return object;
    }

    /** A translation key: type.namespace.path, with slashes as dots. */
    public static String m_137492_(String type, ResourceLocation id) {
        return type + "." + id.m_135827_() + "." + id.getPath().replace('/', '.');
    }
}
