/*
 * Draws the spectral anvil projectile in two passes over one SpectralAnvilModel and one texture.
 * The pose is turned by 90 minus the entity's m_146908_() and moved with the same -1, -1, 1 call
 * as the net, with a -1.46 offset. The model is given getBob as its time input. It is then drawn
 * once through an m_110467_ render type at alpha 0.3, and again through an m_110488_ render type
 * at alpha 1.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.SpectralAnvilModel;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class SpectralAnvilRenderer extends EntityRenderer<SpectralAnvil> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/projectiles/spectral_anvil.png");
    private final SpectralAnvilModel<SpectralAnvil> model;

    public SpectralAnvilRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new SpectralAnvilModel<>(pContext.m_174023_(RVModelLayer.SPECTRAL_ANVIL));
    }

    @Override
    public void m_7392_(SpectralAnvil pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - pEntity.m_146908_()));
        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110467_(this.m_5478_(pEntity)));

        pMatrixStack.m_85841_(-1, -1, 1);
        pMatrixStack.m_85837_(0, -1.46, 0);
        pMatrixStack.m_85841_(1, 1, 1);
        this.model.m_6973_(pEntity, 0, 0, this.getBob(pEntity, pPartialTicks), 0, 0);
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, 0.3F);

        // Both passes share the same pose and model state, so the second lines up with the first;
        // only the render type and alpha differ.
        VertexConsumer glowVC = pBuffer.m_6299_(RenderType.m_110488_(TEXTURE));
        this.model.m_7695_(pMatrixStack, glowVC, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);

        pMatrixStack.m_85849_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    /**
     * Returns f_19797_ plus partial ticks, so 40 and 0.5 give 40.5. Because it is protected, a
     * subclass can override it to change the model's time input.
     */
    protected float getBob(SpectralAnvil pEntity, float pPartialTicks) {
        return pEntity.f_19797_ + pPartialTicks;
    }

    public ResourceLocation m_5478_(SpectralAnvil pEntity) {
        return TEXTURE;
    }
}
