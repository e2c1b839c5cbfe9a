// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    /** Power, the bow's damage enchantment. */
    public static final Enchantment f_44988_ = new Enchantment("power");
    /** Looting: raises the drops of the mobs its holder kills. */
    public static final Enchantment LOOTING = new Enchantment("looting");
}
