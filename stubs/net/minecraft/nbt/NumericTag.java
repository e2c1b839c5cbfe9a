// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
}
