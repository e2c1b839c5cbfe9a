// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42500_ = new Item(new Item.Properties());
}
