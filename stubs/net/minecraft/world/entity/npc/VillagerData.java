// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.npc;

public record VillagerData(String type, String profession, int level) {
}
