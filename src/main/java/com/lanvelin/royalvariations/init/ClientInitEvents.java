/*
 * Client-only mod-bus listeners that wire the mod's visuals into the game during startup. Client
 * setup registers the curios renderer and, on the main thread, item property functions that item
 * models can switch on. The layer event supplies a mesh builder for each RVModelLayer location,
 * and the renderer event pairs each entity type with its renderer factory. A layer location must
 * have a definition registered here before any model can be baked from it.
 */
package com.lanvelin.royalvariations.init;

import com.lanvelin.royalvariations.client.render.CuriosRenderer;
import com.lanvelin.royalvariations.client.render.NetRenderer;
import com.lanvelin.royalvariations.client.render.RVModelLayer;
import com.lanvelin.royalvariations.client.render.RoyalArrowRenderer;
import com.lanvelin.royalvariations.client.render.RoyalBombProjectileRenderer;
import com.lanvelin.royalvariations.client.render.RoyalBombRenderer;
import com.lanvelin.royalvariations.client.render.RoyalCreeperRenderer;
import com.lanvelin.royalvariations.client.render.RoyalEndermanRenderer;
import com.lanvelin.royalvariations.client.render.RoyalSkeletonRenderer;
import com.lanvelin.royalvariations.client.render.RoyalZombieRenderer;
import com.lanvelin.royalvariations.client.render.SpectralAnvilRenderer;
import com.lanvelin.royalvariations.client.render.model.GloveModel;
import com.lanvelin.royalvariations.client.render.model.NetModel;
import com.lanvelin.royalvariations.client.render.model.RoyalBombModel;
import com.lanvelin.royalvariations.client.render.model.RoyalBombProjectileModel;
import com.lanvelin.royalvariations.client.render.model.RoyalCreeperModel;
import com.lanvelin.royalvariations.client.render.model.RoyalEndermanModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightBootsModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightCuirassModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightHelmetModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightLeggingsModel;
import com.lanvelin.royalvariations.client.render.model.RoyalSkeletonModel;
import com.lanvelin.royalvariations.client.render.model.RoyalZombieModel;
import com.lanvelin.royalvariations.client.render.model.SpectralAnvilModel;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.common.items.RoyalTelelocator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "royalvariations", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientInitEvents {

    @SubscribeEvent
    public static void clientInit(FMLClientSetupEvent event) {
        // Called directly on the thread that fires the event, outside enqueueWork.
        CuriosRenderer.register();

        // enqueueWork defers the block to the main thread, because setup events can be fired on
        // parallel worker threads and ItemProperties registration is not synchronized.
        event.enqueueWork(() -> {
            // For pull, the result is 0 when no entity holds the stack or when living.m_21211_()
            // is not this very instance (a reference comparison). Otherwise it is the gap between
            // stack.m_41779_() and living.m_21212_() divided by 20, so a gap of 10 gives 0.5, 20
            // gives 1.0 and 30 gives 1.5.
            ItemProperties.register(RVItems.ROYAL_BOW.get(), new ResourceLocation("pull"), (stack, world, living, seed) -> {
                if (living == null)
                    return 0f;
                return living.m_21211_() != stack ? 0f : (float) (stack.m_41779_() - living.m_21212_()) / 20f;
            });
            // pulling is 1 only when all three hold: a holder exists, living.m_6117_() is true,
            // and living.m_21211_() returns this same stack instance. Any other case gives 0.
            ItemProperties.register(RVItems.ROYAL_BOW.get(), new ResourceLocation("pulling"), (stack, world, living, seed) -> living != null && living.m_6117_() && living.m_21211_() == stack ? 1f : 0f);

            // active depends on the stack alone and ignores world and holder: it is 1 when
            // RoyalTelelocator.hasBlock returns true, else 0.
            ItemProperties.register(RVItems.ROYAL_TELELOCATOR.get(), new ResourceLocation("active"), (stack, world, living, seed) -> RoyalTelelocator.hasBlock(stack) ? 1f : 0f);
        });
    }

    /**
     * Each call maps a layer location to a supplier, and the suppliers are invoked later when the
     * game builds its layer definitions, not during this method.
     */
    @SubscribeEvent
    public static void onRegisterLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(RVModelLayer.ROYAL_BOMB_PROJECTILE, RoyalBombProjectileModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.ROYAL_BOMB, RoyalBombModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.NET, NetModel::createBodyLayer);

        event.registerLayerDefinition(RVModelLayer.SPECTRAL_ANVIL, SpectralAnvilModel::createBodyLayer);

        event.registerLayerDefinition(RVModelLayer.ROYAL_ZOMBIE, RoyalZombieModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.ROYAL_SKELETON, RoyalSkeletonModel::createBodyLayer);
        // The creeper body and its armor overlay share one mesh builder. The overlay passes a 0.5
        // deformation, which grows every cube by 0.5 on each side so it sits just outside the
        // body, while the body uses CubeDeformation.f_171458_.
        event.registerLayerDefinition(RVModelLayer.ROYAL_CREEPER, () -> RoyalCreeperModel.createBodyLayer(CubeDeformation.f_171458_));
        event.registerLayerDefinition(RVModelLayer.ROYAL_CREEPER_ARMOR, () -> RoyalCreeperModel.createBodyLayer(new CubeDeformation(0.5F)));
        event.registerLayerDefinition(RVModelLayer.ROYAL_ENDERMAN, RoyalEndermanModel::createBodyLayer);

        event.registerLayerDefinition(RVModelLayer.GLOVE, GloveModel::createBodyLayer);

        event.registerLayerDefinition(RVModelLayer.ROYAL_KNIGHT_HELMET, RoyalKnightHelmetModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.ROYAL_KNIGHT_CUIRASS, RoyalKnightCuirassModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.ROYAL_KNIGHT_LEGGINGS, RoyalKnightLeggingsModel::createBodyLayer);
        event.registerLayerDefinition(RVModelLayer.ROYAL_KNIGHT_BOOTS, RoyalKnightBootsModel::createBodyLayer);
    }

    /**
     * Renderer factories are constructor references, each called with the renderer context when
     * renderers are created, so every constructor must accept that context.
     */
    @SubscribeEvent
    public static void onRegisterRenders(EntityRenderersEvent.RegisterRenderers event) {
        Minecraft.m_91087_().m_91291_();
        event.registerEntityRenderer(RVEntityType.ROYAL_ARROW.get(), RoyalArrowRenderer::new);
        event.registerEntityRenderer(RVEntityType.ROYAL_BOMB_PROJECTILE.get(), RoyalBombProjectileRenderer::new);
        event.registerEntityRenderer(RVEntityType.ROYAL_BOMB.get(), RoyalBombRenderer::new);
        // The pearl uses the stock thrown-item renderer, which draws the entity as a flat item
        // sprite instead of a custom model.
        event.registerEntityRenderer(RVEntityType.ROYAL_ENDER_PEARL.get(), ThrownItemRenderer::new);

        event.registerEntityRenderer(RVEntityType.NET.get(), NetRenderer::new);

        event.registerEntityRenderer(RVEntityType.SPECTRAL_ANVIL.get(), SpectralAnvilRenderer::new);

        event.registerEntityRenderer(RVEntityType.ROYAL_ZOMBIE.get(), RoyalZombieRenderer::new);
        event.registerEntityRenderer(RVEntityType.ROYAL_SKELETON.get(), RoyalSkeletonRenderer::new);
        event.registerEntityRenderer(RVEntityType.ROYAL_CREEPER.get(), RoyalCreeperRenderer::new);
        event.registerEntityRenderer(RVEntityType.ROYAL_ENDERMAN.get(), RoyalEndermanRenderer::new);
    }
}
