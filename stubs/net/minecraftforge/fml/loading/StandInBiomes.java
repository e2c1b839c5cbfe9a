// Stand-in for the mod loader's part (stubs/, see README): written from the mod's calls.
package net.minecraftforge.fml.loading;

import com.mojang.serialization.Codec;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.common.world.ModifiableBiomeInfo;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The data-pack part of the host for biomes: the biome tags and biome modifiers shipped under data/
 * in the mod file, and the modifiers run on a biome as the server does when it starts.
 */
public class StandInBiomes {
    private static final Pattern STRING_FIELD = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern VALUES = Pattern.compile("\"values\"\\s*:\\s*\\[([^\\]]*)\\]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");

    /**
     * The biome with the tags it is given (the game's own tags, which are not shipped here) and
     * every data tag listing the biome or, by "#name", a tag it carries.
     */
    @SafeVarargs
    public static Holder<Biome> biome(ResourceLocation id, TagKey<Biome>... tags) throws IOException, URISyntaxException {
        Set<TagKey<Biome>> carried = new HashSet<>(List.of(tags));
        Map<ResourceLocation, String> files = read("tags/worldgen/biome");
        for (boolean grew = true; grew; ) {
            grew = false;
            for (Map.Entry<ResourceLocation, String> file : files.entrySet()) {
                TagKey<Biome> tag = TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, file.getKey());
                Matcher values = VALUES.matcher(file.getValue());
                List<String> entries = new ArrayList<>();
                for (Matcher value = STRING.matcher(values.find() ? values.group(1) : ""); value.find(); ) {
                    entries.add(value.group(1));
                }
                if (!carried.contains(tag) && entries.stream().anyMatch(e -> e.startsWith("#")
                        ? carried.contains(TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation(e.substring(1))))
                        : new ResourceLocation(e).equals(id))) {
                    carried.add(tag);
                    grew = true;
                }
            }
        }
        return new Holder<>(ResourceKey.create(ForgeRegistries.Keys.BIOMES, id), new Biome(), carried);
    }

    /**
     * Every data biome modifier, decoded by the codec registered under its "type" (its other string
     * fields handed to the codec), run on the biome phase by phase: the biome's settings as changed.
     */
    public static ModifiableBiomeInfo.BiomeInfo.Builder modify(Holder<Biome> biome) throws IOException, URISyntaxException {
        List<BiomeModifier> modifiers = new ArrayList<>();
        for (String json : read("forge/biome_modifier").values()) {
            CompoundTag fields = new CompoundTag();
            ResourceLocation type = null;
            for (Matcher field = STRING_FIELD.matcher(json); field.find(); ) {
                if (field.group(1).equals("type")) {
                    type = new ResourceLocation(field.group(2));
                } else {
                    fields.putString(field.group(1), field.group(2));
                }
            }
            Codec<? extends BiomeModifier> codec = BuiltInRegistries.BIOME_MODIFIER_SERIALIZERS.getValue(type);
            modifiers.add(codec.parse(NbtOps.f_128958_, fields).result().orElseThrow());
        }
        ModifiableBiomeInfo.BiomeInfo.Builder builder = new ModifiableBiomeInfo.BiomeInfo.Builder();
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : modifiers) {
                modifier.modify(biome, phase, builder);
            }
        }
        return builder;
    }

    /** The JSON files data/<namespace>/<kind>/<path>.json of the mod file, by namespace:path. */
    private static Map<ResourceLocation, String> read(String kind) throws IOException, URISyntaxException {
        Map<ResourceLocation, String> found = new TreeMap<>();
        for (URL url : Collections.list(StandInBiomes.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException open) {
                    // already open from an earlier read
                }
            }
            Path data = Path.of(uri).getParent().getParent().resolve("data");
            if (!Files.isDirectory(data)) {
                continue;
            }
            try (Stream<Path> paths = Files.walk(data)) {
                for (Path file : paths.filter(p -> p.toString().endsWith(".json")).toList()) {
                    Path relative = data.relativize(file);
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                    if (path.startsWith(kind + "/")) {
                        found.put(new ResourceLocation(relative.getName(0).toString(), path.substring(kind.length() + 1, path.length() - 5)), Files.readString(file));
                    }
                }
            }
        }
        return found;
    }
}
