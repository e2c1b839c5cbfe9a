// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** Times an item was used. */
    public static final StatType<Item> f_12982_ = new StatType<>();
}
