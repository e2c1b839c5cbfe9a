/*
 * Adds the mod's four royal mobs to a biome's monster spawn list while biome modifiers run. Each
 * biome must pass a blacklist tag and a namespace check, and each mob then needs its own biome tag
 * and a positive config weight. Weight and group sizes are read from RVConfig when the modifier
 * runs. Two helpers test the namespace string of a biome's resource key.
 */
package com.lanvelin.royalvariations.common.world;

import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.config.RVConfig;
import com.lanvelin.royalvariations.init.RVTags;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.common.world.ModifiableStructureInfo;

/**
 * Class that manages how mobs appear in the world.
 */
public class RVLevelRegistry {

    /**
     * The four mob checks are independent, so one biome can receive several royal mobs. A config
     * weight of zero or below skips that mob entirely instead of adding an entry that never rolls.
     */
    public static void addBiomeSpawns(Holder<Biome> biome, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Skip blacklisted biomes and any biome whose namespace mentions alexscaves
        if (!biome.containsTag(RVTags.Biomes.COMMON_BLACKLIST) && !biome.m_203425_((biomeResourceKey -> containsName(biomeResourceKey, "alexscaves")))) {
            // For example, a biome tagged for royal zombies, with weight 10, min 1 and max 3, gets
            // one MONSTER entry with exactly those values.
            if (biome.m_203656_(RVTags.Biomes.ROYAL_ZOMBIE_SPAWN) && RVConfig.RoyalZombieSpawnWeight.get() > 0) {
                builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).add(
                        new MobSpawnSettings.SpawnerData(RVEntityType.ROYAL_ZOMBIE.get(), RVConfig.RoyalZombieSpawnWeight.get(), RVConfig.RoyalZombieSpawnMinCount.get(), RVConfig.RoyalZombieSpawnMaxCount.get()));
            }
            if (biome.m_203656_(RVTags.Biomes.ROYAL_SKELETON_SPAWN) && RVConfig.RoyalSkeletonSpawnWeight.get() > 0) {
                builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).add(
                        new MobSpawnSettings.SpawnerData(RVEntityType.ROYAL_SKELETON.get(), RVConfig.RoyalSkeletonSpawnWeight.get(), RVConfig.RoyalSkeletonSpawnMinCount.get(), RVConfig.RoyalSkeletonSpawnMaxCount.get()));
            }
            if (biome.m_203656_(RVTags.Biomes.ROYAL_CREEPER_SPAWN) && RVConfig.RoyalCreeperSpawnWeight.get() > 0) {
                builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).add(
                        new MobSpawnSettings.SpawnerData(RVEntityType.ROYAL_CREEPER.get(), RVConfig.RoyalCreeperSpawnWeight.get(), RVConfig.RoyalCreeperSpawnMinCount.get(), RVConfig.RoyalCreeperSpawnMaxCount.get()));
            }
            if (biome.m_203656_(RVTags.Biomes.ROYAL_ENDERMAN_SPAWN) && RVConfig.RoyalEndermanSpawnWeight.get() > 0) {
                builder.getMobSpawnSettings().getSpawner(MobCategory.MONSTER).add(new MobSpawnSettings.SpawnerData(
                        RVEntityType.ROYAL_ENDERMAN.get(), RVConfig.RoyalEndermanSpawnWeight.get(), RVConfig.RoyalEndermanSpawnMinCount.get(), RVConfig.RoyalEndermanSpawnMaxCount.get()));
            }
        }
    }

    public static void addStructureSpawns(Holder<Structure> structure, ModifiableStructureInfo.StructureInfo.Builder builder) {
    }

    /**
     * Returns true when the key's namespace begins with prefix; the comparison is case-sensitive,
     * as String.startsWith is.
     */
    public static boolean startName(ResourceKey<Biome> biomeResourceKey, String prefix) {
        return biomeResourceKey.m_211136_().m_135827_().startsWith(prefix);
    }

    /**
     * This is a case-sensitive substring match, so the alexscaves check also catches any namespace
     * containing that text anywhere, not only an exact match.
     */
    public static boolean containsName(ResourceKey<Biome> biomeResourceKey, String part) {
        return biomeResourceKey.m_211136_().m_135827_().contains(part);
    }

}
