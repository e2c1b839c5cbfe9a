// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
