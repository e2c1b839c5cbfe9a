// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    OPEN, BLOCKED, WALKABLE, WATER, LAVA, DANGER_FIRE, DAMAGE_FIRE
}
