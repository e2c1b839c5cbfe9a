// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A range given in seconds, as ticks. */
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) {
        return UniformInt.of(minSeconds * 20, maxSeconds * 20);
    }
}
