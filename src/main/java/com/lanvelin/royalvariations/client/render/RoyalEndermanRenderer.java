/*
 * Renders RoyalEnderman as a mob with a RoyalEndermanModel baked from the ROYAL_ENDERMAN layer,
 * one fixed texture for every entity, and a GlowLayer added in the constructor.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalEndermanModel;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;

public class RoyalEndermanRenderer extends MobRenderer<RoyalEnderman, RoyalEndermanModel<RoyalEnderman>> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_enderman.png");

    public RoyalEndermanRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RoyalEndermanModel<>(pContext.m_174023_(RVModelLayer.ROYAL_ENDERMAN)), 0.5f);
        this.m_115326_(new RoyalEndermanRenderer.GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(RoyalEnderman pEntity) {
        return TEXTURE;
    }

    /**
     * Overrides only m_5708_, returning an m_110488_ render type on royal_enderman_glow.png. The
     * drawing itself comes from EyesLayer, so no light or alpha is chosen here, unlike the zombie
     * and creeper glow layers.
     */
    public static class GlowLayer extends EyesLayer<RoyalEnderman, RoyalEndermanModel<RoyalEnderman>> {
        private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_enderman_glow.png");

        public GlowLayer(RenderLayerParent<RoyalEnderman, RoyalEndermanModel<RoyalEnderman>> pRenderer) {
            super(pRenderer);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(TEXTURE);
        }
    }
}
