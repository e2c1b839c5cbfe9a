/*
 * Boots the mod on one dist inside an isolated class loader, then counts what it added to the
 * global registries and side tables so each test can compare exact numbers. load passes the dist
 * name and the per-test config directory to a Probe created by that loader. Probe starts the host,
 * then counts registry entries whose namespace is the mod id, so vanilla entries never add to the
 * totals. Client-only counts go into the same map only when the dist is "client", which is why the
 * common test finds no particle provider entry.
 */
package com.lanvelin.royalvariations;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.common.network.RVNetwork;
import com.lanvelin.royalvariations.init.RVCreativeTab;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.loading.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import top.theillusivec4.curios.api.SlotTypeMessage;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** What loading the mod registers, counted from the live registries, for each dist. */
class StartTest {
    /**
     * The tab's display items, by registry path, in the order the tab lists them. assertEquals on
     * lists checks order as well as contents, so reordering the tab's entries fails the common
     * test.
     */
    private static final List<String> TAB = List.of("royal_zombie_spawn_egg", "royal_skeleton_spawn_egg", "royal_creeper_spawn_egg",
            "royal_enderman_spawn_egg", "spiritual_crown_shard", "spiritual_crown", "royal_staff", "royal_bone", "royal_bone_meal",
            "royal_gunpowder", "royal_bomb", "royal_bow", "royal_arrow", "royal_ender_pearl", "spectral_gauntlet", "royal_telelocator",
            "empty_royal_telelocator", "royal_armor_fragments", "royal_upgrade_smithing_template", "royal_knight_helmet",
            "royal_knight_cuirass", "royal_knight_leggings", "royal_knight_boots");

    /**
     * JUnit creates a new empty directory for each test and passes it to the host as its config
     * location, so config written during one dist's load is not read by the other.
     */
    @TempDir
    Path config;

    @Test
    void commonDistRegistersTheModsContent() throws Exception {
        Map<String, Object> found = load("common");
        // 29 items against the 23 paths in TAB means six of the mod's registered items are not
        // shown in the creative tab.
        assertEquals(29, found.get("items"));
        assertEquals(10, found.get("entity types"));
        assertEquals(10, found.get("effects"));
        assertEquals(4, found.get("sounds"));
        assertEquals(15, found.get("particle types"));
        assertEquals(1, found.get("biome modifier codecs"));
        assertEquals(TAB, found.get("tab"));
        // Both counts are taken over the same filtered list of the mod's 10 entity types: 5 have
        // default attributes and 4 have spawn placements.
        assertEquals(5, found.get("attributes"));
        assertEquals(4, found.get("spawn placements"));
        assertEquals(1, found.get("channel messages"));
        // Exactly one message is queued for curios, written as its method name plus the identifier
        // of the slot type it carries.
        assertEquals(List.of("register_type hands"), found.get("curios IMC"));
        // The common dist never enters Probe's client branch, so this key is never put and get
        // returns null.
        assertEquals(null, found.get("particle providers"));
    }

    @Test
    void clientDistAlsoRegistersTheClientParts() throws Exception {
        Map<String, Object> found = load("client");
        assertEquals(29, found.get("items"));
        // Unlike the other client counts, this one is not limited to the mod's namespace; see the
        // filter in Probe.
        assertEquals(15, found.get("particle providers"));
        assertEquals(14, found.get("layer definitions"));
        // 10 renderers against the 10 mod entity types means every one of them has a renderer.
        assertEquals(10, found.get("entity renderers"));
        // Three properties are probed, pull and pulling on the royal bow and active on the
        // telelocator, so 3 means none came back null.
        assertEquals(3, found.get("item properties"));
        assertEquals(true, found.get("gauntlet curio renderer"));
    }

    /** Each load runs in a fresh class loader, so each dist starts from empty registries. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> load(String dist) throws Exception {
        // The probe is loaded by name through the isolated loader rather than referenced directly.
        // Its static registries and the mod classes it touches are then that loader's copies, not
        // the ones this test class sees.
        Class<?> probe = StandInHost.isolatedLoader().loadClass(Probe.class.getName());
        // The cast targets BiFunction because java.util.function is shared by every loader. The
        // Probe defined by the isolated loader is a different class from the Probe seen here.
        return ((BiFunction<String, Path, Map<String, Object>>) probe.getConstructor().newInstance()).apply(dist, config);
    }

    /**
     * Public, with a public no-argument constructor, so the reflective
     * getConstructor().newInstance() in load can create it.
     */
    public static class Probe implements BiFunction<String, Path, Map<String, Object>> {
        @Override
        public Map<String, Object> apply(String dist, Path config) {
            try {
                // Only "client" selects the client dist; any other string, including "common",
                // loads as a dedicated server.
                StandInHost.load(dist.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER, config);
            } catch (Exception e) {
                // apply cannot declare checked exceptions, so a failed load is rethrown unchecked
                // and shows up as a test error.
                throw new RuntimeException(e);
            }
            Map<String, Object> found = new HashMap<>();
            found.put("items", count(ForgeRegistries.ITEMS));
            found.put("entity types", count(ForgeRegistries.ENTITY_TYPES));
            found.put("effects", count(ForgeRegistries.MOB_EFFECTS));
            found.put("sounds", count(ForgeRegistries.SOUND_EVENTS));
            found.put("particle types", count(ForgeRegistries.PARTICLE_TYPES));
            found.put("biome modifier codecs", count(ForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get()));
            // Tab entries are mapped to their bare registry paths with no namespace filter, so a
            // vanilla item in the tab would appear by its path alone.
            found.put("tab", RVCreativeTab.TAB.get().getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList());
            // Only the mod's entity types are kept, so the attribute, placement and renderer
            // counts ignore vanilla types.
            List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(t -> isMod(ForgeRegistries.ENTITY_TYPES.getKey(t))).toList();
            found.put("attributes", (int) types.stream().filter(t -> DefaultAttributes.getSupplier(t) != null).count());
            found.put("spawn placements", (int) types.stream().filter(t -> SpawnPlacements.get(t) != null).count());
            // The message count comes from the mod's own network channel rather than a registry,
            // so no namespace filter applies.
            found.put("channel messages", RVNetwork.INSTANCE.getMessageCount());
            found.put("curios IMC", InterModComms.getMessages("curios").stream()
                    .map(m -> m.method() + " " + ((SlotTypeMessage) m.messageSupplier().get()).getIdentifier()).toList());
            if (dist.equals("client")) {
                Minecraft minecraft = Minecraft.m_91087_();
                // This counts every registered particle type the engine has a provider for,
                // vanilla ones included. The expected 15 depends on that.
                found.put("particle providers", (int) ForgeRegistries.PARTICLE_TYPES.getValues().stream().filter(minecraft.particleEngine::hasProvider).count());
                // Each layer definition is matched by the namespace of its model location.
                found.put("layer definitions", (int) minecraft.m_167973_().getLayers().stream().filter(l -> isMod(l.model())).count());
                found.put("entity renderers", (int) types.stream().filter(minecraft.entityRenderDispatcher::hasRenderer).count());
                found.put("item properties", (int) Stream.of(ItemProperties.getProperty(RVItems.ROYAL_BOW.get(), new ResourceLocation("pull")),
                        ItemProperties.getProperty(RVItems.ROYAL_BOW.get(), new ResourceLocation("pulling")),
                        ItemProperties.getProperty(RVItems.ROYAL_TELELOCATOR.get(), new ResourceLocation("active"))).filter(Objects::nonNull).count());
                found.put("gauntlet curio renderer", CuriosRendererRegistry.getRenderer(RVItems.SPECTRAL_GAUNTLET.get()).isPresent());
            }
            return found;
        }

        /**
         * The raw cast lets getKey accept v, whose type is the wildcard capture. The long count is
         * narrowed to int because the assertions compare against Integer literals, and a Long
         * would never be equal to them.
         */
        private static int count(IForgeRegistry<?> registry) {
            return (int) registry.getValues().stream().filter(v -> isMod(((IForgeRegistry) registry).getKey(v))).count();
        }

        private static boolean isMod(ResourceLocation name) {
            // Only the namespace is compared; the path is ignored.
            return name.m_135827_().equals(RoyalVariations.MOD_ID);
        }
    }
}
