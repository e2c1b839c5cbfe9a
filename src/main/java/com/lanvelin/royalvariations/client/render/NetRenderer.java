/*
 * Draws the net projectile with a NetModel baked from the NET layer and one fixed texture for
 * every entity. Each frame turns the pose by 90 minus the entity's m_146908_() value and applies
 * the -1, -1, 1 and 0, -1.45, 0 calls. It then feeds the model a time value of f_19797_ plus
 * partial ticks, draws it at full colour, and hands on to the base renderer.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.NetModel;
import com.lanvelin.royalvariations.common.entities.projectile.NetEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class NetRenderer<T extends NetEntity> extends EntityRenderer<T> {
    private final NetModel<T> model;
    private static final ResourceLocation TEXTURE_LOCATION = RoyalVariations.location("textures/entity/projectiles/net.png");

    public NetRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new NetModel<>(context.m_174023_(RVModelLayer.NET));
        // Set to 0.0F here, whereas RoyalBombProjectileRenderer sets the same field to 0.5F.
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(T pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(90.0F - pEntity.m_146908_()));
        pMatrixStack.m_85841_(-1, -1, 1);
        pMatrixStack.m_85837_(0, -1.45, 0);

        VertexConsumer vertexconsumer = pBuffer.m_6299_(this.model.m_103119_(this.m_5478_(pEntity)));
        // The fourth argument is a fractional tick count: for example, f_19797_ of 20 with partial
        // ticks 0.25 gives 20.25, so the model's motion advances between whole ticks.
        this.model.m_6973_(pEntity, 0, 0, pEntity.f_19797_ + pPartialTicks, 0, 0);

        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
        pMatrixStack.m_85849_();

        // Called only after the m_85836_/m_85849_ pair has closed, so the base renderer receives
        // the stack outside this method's own transforms.
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE_LOCATION;
    }
}
