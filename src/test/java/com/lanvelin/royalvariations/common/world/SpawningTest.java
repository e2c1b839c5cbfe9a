/*
 * Checks which monster spawns the mod's mob_spawns biome modifier adds to a biome under a given
 * config. monsters() writes the TOML text to a temporary file and loads it into RVConfig.SPEC. It
 * then builds a biome with the given id and tag, runs the modifier on it, and returns its MONSTER
 * spawner list. defaults() reloads from a file that no test writes, so each test's config is
 * replaced with defaults afterward.
 */
package com.lanvelin.royalvariations.common.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.config.RVConfig;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.fml.loading.StandInBiomes;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod's "mob_spawns" biome modifier data, run by the host on biomes with the game's tags. */
class SpawningTest {
    /**
     * Both ids have no namespace, so they name the game's own is_overworld and is_end biome tags.
     */
    private static final TagKey<Biome> IS_OVERWORLD = TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("is_overworld"));
    private static final TagKey<Biome> IS_END = TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("is_end"));

    @TempDir
    Path dir;

    private List<SpawnerData> monsters(String biome, TagKey<Biome> tag, String config) throws Exception {
        TestHost.level();
        Files.writeString(dir.resolve("royalvariations.toml"), config);
        RVConfig.loadConfig(RVConfig.SPEC, dir.resolve("royalvariations.toml").toString());
        return StandInBiomes.modify(StandInBiomes.biome(new ResourceLocation(biome), tag)).getMobSpawnSettings().getSpawner(MobCategory.MONSTER);
    }

    @AfterEach
    void defaults() {
        RVConfig.loadConfig(RVConfig.SPEC, dir.resolve("defaults.toml").toString());
    }

    @Test
    void overworldBiomeGetsEachRoyalMobWithItsConfiguredSpawn() throws Exception {
        // Only the zombie section is given, so the other three keep their defaults: skeleton 9,
        // creeper 9 and enderman 5, each with counts 1 to 1, in that order after the zombie.
        List<SpawnerData> spawns = monsters("plains", IS_OVERWORLD, "[Spawning.\"Royal Zombie\"]\nroyalZombieSpawnWeight = 7\nroyalZombieSpawnMinCount = 2\nroyalZombieSpawnMaxCount = 4\n");
        assertEquals(List.of(new SpawnerData(RVEntityType.ROYAL_ZOMBIE.get(), 7, 2, 4), new SpawnerData(RVEntityType.ROYAL_SKELETON.get(), 9, 1, 1),
                new SpawnerData(RVEntityType.ROYAL_CREEPER.get(), 9, 1, 1), new SpawnerData(RVEntityType.ROYAL_ENDERMAN.get(), 5, 1, 1)), spawns);
    }

    @Test
    void onlyTaggedMobsWithAWeightAboveZeroAreAdded() throws Exception {
        // An empty config means every default. Of the four mobs, the end biome gets only the
        // enderman, with weight 5 and counts 1 to 1.
        assertEquals(List.of(new SpawnerData(RVEntityType.ROYAL_ENDERMAN.get(), 5, 1, 1)), monsters("the_end", IS_END, ""));
        // A skeleton weight of 0 drops just the skeleton, and the other three keep their order.
        assertEquals(List.of(RVEntityType.ROYAL_ZOMBIE.get(), RVEntityType.ROYAL_CREEPER.get(), RVEntityType.ROYAL_ENDERMAN.get()),
                monsters("plains", IS_OVERWORLD, "[Spawning.\"Royal Skeleton\"]\nroyalSkeletonSpawnWeight = 0\n").stream().map(SpawnerData::type).toList());
    }

    @Test
    void blacklistedAndAlexsCavesBiomesGetNone() throws Exception {
        // Both biomes carry the overworld tag but get nothing: mushroom_fields by its id, and the
        // other by its alexscaves namespace.
        assertEquals(List.of(), monsters("mushroom_fields", IS_OVERWORLD, ""));
        assertEquals(List.of(), monsters("alexscaves:primordial_caves", IS_OVERWORLD, ""));
    }
}
