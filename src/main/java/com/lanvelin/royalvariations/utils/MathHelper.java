package com.lanvelin.royalvariations.utils;

/**
 * Time conversions for the mod's tick counters.
 */
public class MathHelper
{
    /**
     * Seconds as game ticks, at 20 ticks per second (0.5 gives 10, 2.5 gives 50).
     */
    public static int secondsToTicks(float seconds)
    {
        return Math.round(seconds * 20.0F);
    }
}
