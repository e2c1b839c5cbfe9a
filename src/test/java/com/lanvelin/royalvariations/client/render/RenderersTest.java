/*
 * Spawns mod entities in the server level and renders them into buffer sources that keep vertices
 * per render type. The checks cover textures, vertex counts, light, alpha, overlay and scale.
 * Expected vertex counts come from drawn, which renders a registered model layer on its own, so a
 * renderer passes only if it draws exactly that model. Several tests take the first entry of the
 * rendered map as the body pass, which depends on that map's iteration order. The armor and
 * gauntlet tests go through the client item extensions and the curios renderer registry instead of
 * the dispatcher.
 */
package com.lanvelin.royalvariations.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.client.render.model.GloveModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightBootsModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightCuirassModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightHelmetModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightLeggingsModel;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.MultiBufferSource.Vertex;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/** The renderers made from the registered factories, drawing into buffers that keep what they get. */
class RenderersTest {
    private final ServerLevel level = TestHost.level();
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void eachRendererDrawsItsTextureAndModel() {
        record Case(EntityType<?> type, String texture, int vertices) {
        }
        // The arrow and the ender pearl expect a single quad of 4 vertices; every other case
        // expects exactly the vertex count of its model layer.
        for (Case c : List.of(new Case(RVEntityType.ROYAL_ARROW.get(), "entity/projectiles/royal_arrow", 4),
                new Case(RVEntityType.ROYAL_BOMB_PROJECTILE.get(), "entity/projectiles/royal_bomb", drawn(RVModelLayer.ROYAL_BOMB_PROJECTILE)),
                new Case(RVEntityType.ROYAL_BOMB.get(), "entity/royal_bomb", drawn(RVModelLayer.ROYAL_BOMB)),
                new Case(RVEntityType.ROYAL_ENDER_PEARL.get(), "item/royal_ender_pearl", 4),
                new Case(RVEntityType.NET.get(), "entity/projectiles/net", drawn(RVModelLayer.NET)),
                new Case(RVEntityType.SPECTRAL_ANVIL.get(), "entity/projectiles/spectral_anvil", drawn(RVModelLayer.SPECTRAL_ANVIL)),
                new Case(RVEntityType.ROYAL_ZOMBIE.get(), "entity/royal_zombie", drawn(RVModelLayer.ROYAL_ZOMBIE)),
                // While idle the skeleton's model hides its arrow.
                new Case(RVEntityType.ROYAL_SKELETON.get(), "entity/royal_skeleton", drawn(RVModelLayer.ROYAL_SKELETON, "arrow")),
                new Case(RVEntityType.ROYAL_CREEPER.get(), "entity/royal_creeper", drawn(RVModelLayer.ROYAL_CREEPER)),
                new Case(RVEntityType.ROYAL_ENDERMAN.get(), "entity/royal_enderman", drawn(RVModelLayer.ROYAL_ENDERMAN)))) {
            // Each case spawns a fresh entity and renders it at partial tick 0; the first render
            // type in the map is taken as the body.
            Map.Entry<RenderType, List<Vertex>> body = render(spawn(c.type()), 0F).entrySet().iterator().next();
            assertEquals(texture(c.texture()), body.getKey().texture(), c.texture());
            assertEquals(c.vertices(), body.getValue().size(), c.texture());
        }
    }

    @Test
    void glowLayersDrawAtFullBrightnessWhateverTheLight() {
        // The zombie and creeper glows are faint at a fixed light; the others keep the eyes layer's own.
        record Glow(EntityType<?> type, String texture, int light, float alpha) {
        }
        for (Glow g : List.of(new Glow(RVEntityType.ROYAL_ZOMBIE.get(), "royal_zombie_glow", 15728640, 0.15F),
                new Glow(RVEntityType.ROYAL_CREEPER.get(), "royal_creeper_glow", 15728640, 0.15F),
                new Glow(RVEntityType.ROYAL_ENDERMAN.get(), "royal_enderman_glow", 0xF000F0, 1F),
                new Glow(RVEntityType.ROYAL_BOMB.get(), "royal_bomb_glow", 0xF000F0, 1F))) {
            Entity entity = spawn(g.type());
            MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
            // m_7392_ is called directly with packed light 0, so any non-zero light on a vertex
            // must come from the layer itself.
            minecraft.entityRenderDispatcher.getRenderer(entity).m_7392_(entity, 0F, 0F, new PoseStack(), buffers, 0);
            // The glow is looked up by the render type built from its own texture and must have as
            // many vertices as the body.
            List<Vertex> body = buffers.vertices.values().iterator().next();
            List<Vertex> glow = buffers.vertices.get(RenderType.m_110488_(texture("entity/" + g.texture())));
            assertEquals(body.size(), glow.size(), g.texture());
            // Body vertices keep the 0 light passed in, while every glow vertex must carry exactly
            // the case's light and alpha.
            assertTrue(body.stream().allMatch(v -> v.light() == 0), g.texture());
            assertTrue(glow.stream().allMatch(v -> v.light() == g.light() && v.a() == g.alpha()), g.texture());
        }
        // The bomb's body is lit at full block light wherever it is.
        assertTrue(render(spawn(RVEntityType.ROYAL_BOMB.get()), 0F).values().iterator().next().stream().allMatch(v -> v.light() == 0xF000F0));
    }

    @Test
    void creeperSwellsFlashesWhiteAndShowsItsPowerLayerWhenPowered() {
        RoyalCreeper creeper = spawn(RVEntityType.ROYAL_CREEPER.get());
        creeper.m_6710_(TestHost.player(level, 0.5D, 0D, 2.5D));
        // The unswollen body, rendered before any tick, is the reference that each swollen vertex
        // is scaled from.
        List<Vertex> rest = body(creeper);
        Set<Boolean> flashes = new HashSet<>();
        for (int t = 0; t < 30; t++) {
            TestHost.tick(level, 1);
            float f = creeper.getSwelling(1F);
            // If f × 10 truncates to an even number there is no flash; otherwise the flash is f
            // clamped to 0.5..1. For example f 0.35 gives 3, odd, so white is 0.5; f 0.42 gives 4,
            // even, so white is 0.
            float white = (int) (f * 10F) % 2 == 0 ? 0F : Math.min(Math.max(f, 0.5F), 1F);
            flashes.add(white > 0F);
            // The wobble multiplies x and divides y, so the two axes move in opposite directions.
            float wobble = 1F + (float) Math.sin(f * 100F) * f * 0.01F;
            // At f 0.5, f4 is 0.0625, so before the wobble x scales by 1 + 0.0625 × 0.4 = 1.025
            // and y by 1 + 0.0625 × 0.1 = 1.00625.
            float f4 = (float) Math.pow(Math.min(f, 1F), 4);
            List<Vertex> swollen = body(creeper);
            for (int i = 0; i < rest.size(); i++) {
                assertEquals(rest.get(i).x() * (1F + f4 * 0.4F) * wobble, swollen.get(i).x(), 1.0E-4F);
                assertEquals(rest.get(i).y() * (1F + f4 * 0.1F) / wobble, swollen.get(i).y(), 1.0E-4F);
                // The overlay's low 16 bits hold white scaled to 0..15, truncated: white 0.5 gives
                // 7.
                assertEquals((int) (white * 15F), swollen.get(i).overlay() & 0xFFFF);
            }
        }
        // Thirty ticks must take the swelling past 0.6 and must produce both flashing and
        // non-flashing ticks.
        assertTrue(creeper.getSwelling(1F) > 0.6F);
        assertEquals(Set.of(true, false), flashes);

        // Before the lightning strike, no energy_swirl pass is drawn.
        assertTrue(render(creeper, 0F).keySet().stream().noneMatch(type -> type.name().equals("energy_swirl")));
        // The bolt is placed at the creeper's own position and ticked once; after that the swirl
        // layer must be drawn.
        LightningBolt bolt = new LightningBolt(level);
        bolt.m_6034_(0.5D, 0D, 0.5D);
        level.m_7967_(bolt);
        TestHost.tick(level, 1);
        Map<RenderType, List<Vertex>> powered = render(creeper, 0.5F);
        RenderType swirl = powered.keySet().stream().filter(type -> type.name().equals("energy_swirl")).findFirst().orElseThrow();
        assertEquals(texture("entity/royal_creeper_armor"), swirl.texture());
        // The swirl texture scrolls with age plus partial tick: with f_19797_ at 100 and partial
        // 0.5, (100.5 × 0.01) mod 1 = 0.005.
        assertEquals((creeper.f_19797_ + 0.5F) * 0.01F % 1F, swirl.uOffset(), 1.0E-6F);
        // The swirl must draw exactly the vertices of the armor layer.
        assertEquals(drawn(RVModelLayer.ROYAL_CREEPER_ARMOR), powered.get(swirl).size());
    }

    @Test
    void royalKnightArmorUsesItsOwnModelInEachSlot() {
        LivingEntity wearer = spawn(EntityType.ZOMBIE);
        // The original handed to each piece is a humanoid model built from the helmet layer with
        // f_102817_ set. Every returned model must still have that flag set.
        HumanoidModel<?> original = new HumanoidModel<>(minecraft.m_167973_().m_171103_(RVModelLayer.ROYAL_KNIGHT_HELMET));
        original.f_102817_ = true;
        record Piece(Item item, EquipmentSlot slot, Class<?> model, List<Boolean> shown) {
        }
        // Shown: hat, body, right arm, left arm, right leg, left leg.
        for (Piece p : List.of(new Piece(RVItems.ROYAL_KNIGHT_HELMET.get(), EquipmentSlot.HEAD, RoyalKnightHelmetModel.class, List.of(true, false, false, false, false, false)),
                new Piece(RVItems.ROYAL_KNIGHT_CUIRASS.get(), EquipmentSlot.CHEST, RoyalKnightCuirassModel.class, List.of(false, true, true, true, false, false)),
                new Piece(RVItems.ROYAL_KNIGHT_LEGGINGS.get(), EquipmentSlot.LEGS, RoyalKnightLeggingsModel.class, List.of(false, true, false, false, true, true)),
                new Piece(RVItems.ROYAL_KNIGHT_BOOTS.get(), EquipmentSlot.FEET, RoyalKnightBootsModel.class, List.of(false, false, false, false, true, true)))) {
            // The item's client extensions pick the model from the wearer, a fresh stack, the slot
            // and the original.
            HumanoidModel<?> model = IClientItemExtensions.of(p.item()).getHumanoidArmorModel(wearer, new ItemStack(p.item()), p.slot(), original);
            assertInstanceOf(p.model(), model);
            assertTrue(model.f_102817_);
            // A part shown in a slot that should hide it, or the reverse, fails this list
            // comparison.
            assertEquals(p.shown(), List.of(model.f_102809_.f_104207_, model.f_102810_.f_104207_, model.f_102811_.f_104207_,
                    model.f_102812_.f_104207_, model.f_102813_.f_104207_, model.f_102814_.f_104207_));
        }
    }

    @Test
    void gauntletIsDrawnOnItsWearer() {
        ServerPlayer wearer = TestHost.player(level, 0.5D, 0D, 0.5D);
        // The gauntlet goes into slot 0 of the hands type, the slot type named in the mod's curios
        // message.
        CuriosApi.getCuriosHelper().setEquippedCurio(wearer, "hands", 0, new ItemStack(RVItems.SPECTRAL_GAUNTLET.get()));
        SlotResult worn = CuriosApi.getCuriosHelper().findFirstCurio(wearer, RVItems.SPECTRAL_GAUNTLET.get()).orElseThrow();
        // The layer parent returns a null model, so the gauntlet renderer must draw without using
        // it.
        RenderLayerParent<LivingEntity, GloveModel> parent = () -> null;
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The renderer is found by the worn stack's item and is called with light 0xF000F0 and
        // every angle and tick value at 0.
        CuriosRendererRegistry.getRenderer(worn.stack().m_41720_()).orElseThrow()
                .render(worn.stack(), worn.slotContext(), new PoseStack(), parent, buffers, 0xF000F0, 0F, 0F, 0F, 0F, 0F, 0F);
        RenderType type = RenderType.m_110458_(texture("models/curios/spectral_gauntlet"));
        // Only one render type may receive vertices: the one m_110458_ builds from the gauntlet's
        // texture.
        assertEquals(Set.of(type), buffers.vertices.keySet());
        // The gauntlet must draw exactly the vertices of the glove layer.
        assertEquals(drawn(RVModelLayer.GLOVE), buffers.vertices.get(type).size());
    }

    private <T extends Entity> T spawn(EntityType<T> type) {
        return TestHost.spawn(level, type, 0.5D, 0D, 0.5D);
    }

    private Map<RenderType, List<Vertex>> render(Entity entity, float partialTick) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Fresh buffers on every call keep vertices from earlier renders out of the result.
        minecraft.entityRenderDispatcher.render(entity, partialTick, new PoseStack(), buffers);
        return buffers.vertices;
    }

    /** The body pass at partial tick 1, the creeper facing south with its head straight. */
    private List<Vertex> body(RoyalCreeper creeper) {
        // Rotations are zeroed before each render so the vertices line up one to one with the rest
        // body.
        creeper.m_5618_(0F);
        creeper.m_5616_(0F);
        creeper.m_146926_(0F);
        // Rendering at partial tick 1 matches the getSwelling(1F) used to build the expectations.
        return render(creeper, 1F).values().iterator().next();
    }

    /** How many vertices the registered layer draws, with the named parts hidden. */
    private int drawn(ModelLayerLocation layer, String... hidden) {
        ModelPart root = minecraft.m_167973_().m_171103_(layer);
        for (String name : hidden) {
            root.find(name).orElseThrow().f_104207_ = false;
        }
        // A one-element array lets the lambda increment the count, since a captured local must be
        // effectively final.
        int[] count = {0};
        // Light, overlay and colour are fixed because only the number of vertices emitted matters.
        root.render(new PoseStack(), (x, y, z, r, g, b, a, u, v, overlay, light) -> count[0]++, 0, 0, 1F, 1F, 1F, 1F);
        return count[0];
    }

    private static ResourceLocation texture(String path) {
        // Every texture sits in the royalvariations namespace, at textures/<path>.png.
        return new ResourceLocation("royalvariations", "textures/" + path + ".png");
    }
}
