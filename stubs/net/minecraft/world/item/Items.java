// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42383_ = new Item(new Item.Properties());
    public static final Item f_42386_ = new Item(new Item.Properties());
    public static final Item f_42416_ = new Item(new Item.Properties());
    public static final Item f_42500_ = new Item(new Item.Properties());
    public static final Item f_42678_ = new Item(new Item.Properties());
    public static final Item f_42679_ = new Item(new Item.Properties());
    public static final Item f_42681_ = new Item(new Item.Properties());
    public static final Item f_42682_ = new Item(new Item.Properties());
    public static final Item f_260451_ = new Item(new Item.Properties());
    /** What a bow shoots when its creative user carries no arrow. */
    public static final Item ARROW = new ArrowItem(new Item.Properties());
    /** What a skeleton holds (in the forge:tools/bows tag the host binds). */
    public static final Item BOW = new BowItem(new Item.Properties());
    /** Worn on the head, it masks the wearer's stare from endermen. */
    public static final Item CARVED_PUMPKIN = new Item(new Item.Properties());
    /** What a thrown potion shows when it was given no stack. */
    public static final Item SPLASH_POTION = new Item(new Item.Properties());
}
