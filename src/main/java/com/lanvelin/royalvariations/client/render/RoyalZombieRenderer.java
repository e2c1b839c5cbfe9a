/*
 * Renders RoyalZombie with a RoyalZombieModel from the ROYAL_ZOMBIE layer, a base texture, and a
 * GlowLayer. The glow layer replaces EyesLayer's drawing with its own, painting the parent model a
 * second time with a glow texture at a fixed light value and low alpha.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalZombieModel;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class RoyalZombieRenderer extends MobRenderer<RoyalZombie, RoyalZombieModel<RoyalZombie>> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_zombie.png");

    public RoyalZombieRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RoyalZombieModel<>(pContext.m_174023_(RVModelLayer.ROYAL_ZOMBIE)), 0.5F);
        this.m_115326_(new RoyalZombieRenderer.GlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(RoyalZombie pEntity) {
        return TEXTURE;
    }

    public static class GlowLayer extends EyesLayer<RoyalZombie, RoyalZombieModel<RoyalZombie>> {
        private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_zombie_glow.png");

        public GlowLayer(RenderLayerParent<RoyalZombie, RoyalZombieModel<RoyalZombie>> pRenderer) {
            super(pRenderer);
        }

        @Override
        public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, RoyalZombie pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
            // Draws with the parent model from m_117386_(); none of the entity, limb, age or head
            // arguments are read in this method.
            VertexConsumer vertexconsumer = pBuffer.m_6299_(this.m_5708_());
            // 15728640 replaces pPackedLight, so the glow does not follow the light at the
            // zombie's position, and alpha 0.15 keeps it faint.
            this.m_117386_().m_7695_(pPoseStack, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 0.15f);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(TEXTURE);
        }
    }
}
