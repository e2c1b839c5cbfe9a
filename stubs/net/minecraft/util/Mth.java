// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.util;

/**
 * With min above max this throws, where the game's Mth returns min.
 */
public class Mth {
    public static float m_14031_(float a) {
        return (float) Math.sin(a);
    }

    public static float m_14089_(float a) {
        return (float) Math.cos(a);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int m_216271_(RandomSource random, int min, int max) {
        return random.m_216332_(min, max);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
