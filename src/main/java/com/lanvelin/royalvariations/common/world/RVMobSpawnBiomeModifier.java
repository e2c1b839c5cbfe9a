package com.lanvelin.royalvariations.common.world;

import com.lanvelin.royalvariations.RoyalVariations;
import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The "mob_spawns" biome modifier: adds the royal mobs' spawns to the biomes carrying their tags.
 * It has no fields, so its data is just the type.
 */
public class RVMobSpawnBiomeModifier implements BiomeModifier {
    /**
     * The codec registered under "mob_spawns" in RoyalVariations, read back from the registry.
     */
    private static final RegistryObject<Codec<? extends BiomeModifier>> SERIALIZER = RegistryObject.create(RoyalVariations.location("mob_spawns"), ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, RoyalVariations.MOD_ID);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // Spawns are only added, so only the ADD phase does anything.
        if (phase == Phase.ADD) {
            RVLevelRegistry.addBiomeSpawns(biome, builder);
        }
    }

    @Override
    public Codec<? extends BiomeModifier> codec() {
        return SERIALIZER.get();
    }

    public static Codec<RVMobSpawnBiomeModifier> makeCodec() {
        return Codec.unit(RVMobSpawnBiomeModifier::new);
    }
}
