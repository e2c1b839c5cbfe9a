/*
 * Renders RoyalBomb as a mob with a RoyalBombModel from the ROYAL_BOMB layer, a fixed base
 * texture, and a GlowLayer that draws a second texture through EyesLayer. m_6086_ returns 15 for
 * every position and entity, so that value never depends on where the bomb stands.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalBombModel;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalBomb;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class RoyalBombRenderer extends MobRenderer<RoyalBomb, RoyalBombModel<RoyalBomb>> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_bomb.png");

    public RoyalBombRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RoyalBombModel<>(pContext.m_174023_(RVModelLayer.ROYAL_BOMB)), 0.5f);
        this.m_115326_(new GlowLayer(this));
    }

    @Override
    protected int m_6086_(RoyalBomb pEntity, BlockPos pPos) {
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(RoyalBomb pEntity) {
        return TEXTURE;
    }

    /**
     * Overrides only the render type and leaves the drawing to EyesLayer's own m_6494_. The zombie
     * and creeper glow layers instead override it with their own light and alpha.
     */
    public static class GlowLayer extends EyesLayer<RoyalBomb, RoyalBombModel<RoyalBomb>> {
        private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_bomb_glow.png");

        public GlowLayer(RenderLayerParent<RoyalBomb, RoyalBombModel<RoyalBomb>> pRenderer) {
            super(pRenderer);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(TEXTURE);
        }
    }
}
