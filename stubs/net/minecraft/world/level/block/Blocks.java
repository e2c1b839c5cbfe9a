// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block f_50578_ = new Block("turtle_egg", false);
    public static final CropBlock WHEAT = new CropBlock("wheat");
}
