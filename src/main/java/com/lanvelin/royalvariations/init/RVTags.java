package com.lanvelin.royalvariations.init;

import com.lanvelin.royalvariations.RoyalVariations;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public class RVTags {

    /**
     * Biome tags under MOD_ID. Each spawn tag lists the biomes one royal mob may spawn in; the
     * blacklist overrides them all.
     */
    public static class Biomes {
        public static final TagKey<Biome> COMMON_BLACKLIST = tag("common_blacklist");
        public static final TagKey<Biome> ROYAL_ZOMBIE_SPAWN = tag("royal_zombie_spawn");
        public static final TagKey<Biome> ROYAL_SKELETON_SPAWN = tag("royal_skeleton_spawn");
        public static final TagKey<Biome> ROYAL_CREEPER_SPAWN = tag("royal_creeper_spawn");
        public static final TagKey<Biome> ROYAL_ENDERMAN_SPAWN = tag("royal_enderman_spawn");

        private static TagKey<Biome> tag(String name) {
            return TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, RoyalVariations.location(name));
        }
    }
}
