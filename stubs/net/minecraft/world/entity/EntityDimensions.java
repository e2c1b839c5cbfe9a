// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
