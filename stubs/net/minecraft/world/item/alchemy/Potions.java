// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion EMPTY = new Potion("empty");
    public static final Potion f_43599_ = new Potion("water");
}
