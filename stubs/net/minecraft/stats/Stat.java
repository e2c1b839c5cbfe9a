// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.stats;

/** One counted statistic; players keep a count per stat. */
public class Stat<T> {
    Stat() {
    }
}
