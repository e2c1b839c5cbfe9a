/*
 * Renders RoyalCreeper with a base texture, a glow layer, and a swirling power layer that uses a
 * separate armor model. Swelling is read each frame from getSwelling with partial ticks. It drives
 * both the pose stretch in m_7546_ and the value from m_6931_, so the two stay in step during a
 * fuse.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalCreeperModel;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EnergySwirlLayer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class RoyalCreeperRenderer extends MobRenderer<RoyalCreeper, RoyalCreeperModel<RoyalCreeper>> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_creeper.png");

    public RoyalCreeperRenderer(EntityRendererProvider.Context context) {
        super(context, new RoyalCreeperModel<>(context.m_174023_(RVModelLayer.ROYAL_CREEPER)), 0.5f);
        this.m_115326_(new GlowLayer(this));
        // The power layer gets its own model, baked from ROYAL_CREEPER_ARMOR through the context's
        // model set, which is separate from the body model passed to super.
        this.m_115326_(new RoyalCreeperPowerLayer(this, context.m_174027_()));
    }

    @Override
    protected void m_7546_(RoyalCreeper pLivingEntity, PoseStack pPoseStack, float pPartialTickTime) {
        float f = pLivingEntity.getSwelling(pPartialTickTime);
        // f1 comes from the swelling before the bound step below: it is 1 plus m_14031_(f * 100)
        // scaled by f * 0.01. At f = 0 it is exactly 1.
        float f1 = 1.0F + Mth.m_14031_(f * 100.0F) * f * 0.01F;
        f = Mth.m_14036_(f, 0.0F, 1.0F);
        // Two squarings raise f to the fourth power, so growth stays small until late: f = 0.5
        // becomes 0.0625.
        f *= f;
        f *= f;
        float f2 = (1.0F + f * 0.4F) * f1;
        // f2 multiplies by f1 while f3 divides by it, so the wobble trades width for height. At f
        // = 0.5 with f1 = 1, the first and third axes scale by 1.025 and the second by 1.00625.
        float f3 = (1.0F + f * 0.1F) / f1;
        pPoseStack.m_85841_(f2, f3, f2);
    }

    @Override
    protected float m_6931_(RoyalCreeper pLivingEntity, float pPartialTicks) {
        float f = pLivingEntity.getSwelling(pPartialTicks);
        // Truncating f * 10 and testing its parity flips the result every tenth of swelling. For f
        // = 0.25 the value is 2, which is even, so the result is 0. For f = 0.35 the value is 3,
        // which is odd, so the result is m_14036_(0.35, 0.5, 1).
        return (int)(f * 10.0F) % 2 == 0 ? 0.0F : Mth.m_14036_(f, 0.5F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(RoyalCreeper pEntity) {
        return TEXTURE;
    }

    public static class RoyalCreeperPowerLayer extends EnergySwirlLayer<RoyalCreeper, RoyalCreeperModel<RoyalCreeper>> {
        private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_creeper_armor.png");
        private final RoyalCreeperModel<RoyalCreeper> model;

        public RoyalCreeperPowerLayer(RenderLayerParent<RoyalCreeper, RoyalCreeperModel<RoyalCreeper>> pRenderer, EntityModelSet pModelSet) {
            super(pRenderer);
            // Built once per layer in the constructor and returned unchanged by m_7193_ on every
            // call.
            this.model = new RoyalCreeperModel<>(pModelSet.m_171103_(RVModelLayer.ROYAL_CREEPER_ARMOR));
        }

        @Override
        protected float m_7631_(float pTickCount) {
            // Grows linearly with the tick count: for example, 100 ticks give 1.0 and 250 ticks
            // give 2.5.
            return pTickCount * 0.01F;
        }

        @Override
        protected ResourceLocation m_7029_() {
            return TEXTURE;
        }

        @Override
        protected EntityModel<RoyalCreeper> m_7193_() {
            return this.model;
        }
    }

    public static class GlowLayer extends EyesLayer<RoyalCreeper, RoyalCreeperModel<RoyalCreeper>> {
        private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_creeper_glow.png");

        public GlowLayer(RenderLayerParent<RoyalCreeper, RoyalCreeperModel<RoyalCreeper>> pRenderer) {
            super(pRenderer);
        }

        /**
         * Draws the parent model again with fixed light 15728640 and alpha 0.15 instead of
         * pPackedLight, and reads none of the entity, limb, age or head arguments.
         */
        @Override
        public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, RoyalCreeper pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
            VertexConsumer vertexconsumer = pBuffer.m_6299_(this.m_5708_());
            this.m_117386_().m_7695_(pPoseStack, vertexconsumer, 15728640, OverlayTexture.f_118083_, 1, 1, 1, 0.15f);
        }

        @Override
        public RenderType m_5708_() {
            return RenderType.m_110488_(TEXTURE);
        }
    }
}
