/*
 * Draws a projectile as a half-transparent RoyalBombProjectileModel that faces along its motion
 * and tips further as it ages. Each frame raises the pose by 0.25 and derives yaw and pitch in
 * degrees from the velocity vector. It then turns about yaw, and then about pitch scaled by the
 * age counter. Finally it draws with a fixed light value and alpha 0.5 before handing on to the
 * base renderer.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalBombProjectileModel;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

public class RoyalBombProjectileRenderer<T extends Projectile> extends EntityRenderer<T> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/projectiles/royal_bomb.png");
    /**
     * Public and not final, so other code can replace the model after construction.
     */
    public RoyalBombProjectileModel<T> model;

    public RoyalBombProjectileRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        this.model = new RoyalBombProjectileModel<>(pContext.m_174023_(RVModelLayer.ROYAL_BOMB_PROJECTILE));
        this.f_114477_ = 0.5F;
    }

    @Override
    public void m_7392_(T pEntity, float pYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85836_();
        // Done before both turns, so the turns pivot around the raised point rather than the
        // entity origin.
        pPoseStack.m_85837_(0, 0.25, 0);
        Vec3 vec3 = pEntity.m_20184_();
        // Multiplying by 180/PI turns the radians from m_14136_ into degrees. pitch is then offset by
        // 90 and negated.
        float pitch = -((float)(Mth.m_14136_(vec3.m_165924_(), vec3.f_82480_) * (180F / (float)Math.PI)) - 90.0F);
        // yaw uses the z and x velocity parts, converted the same way, offset by +90 and negated:
        // for example, a result of 0 degrees gives a yaw of -90.
        float yaw = -((float)(Mth.m_14136_(vec3.f_82481_, vec3.f_82479_) * (180F / (float)Math.PI)) + 90.0F);

        // Applied before the pitch turn, so the pitch turn happens about an axis already turned by
        // yaw.
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(yaw));
        // pitch is scaled by f_19797_ * 0.25, so this turn grows with that counter. At 0 there is no
        // turn, and at 8 the turn is twice pitch.
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(pitch * (pEntity.f_19797_ * 0.25f)));

        VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(this.m_5478_(pEntity)));
        // 15728880 is passed instead of pPackedLight, so the entity's own light value is not used;
        // the final 0.5f is the alpha.
        this.model.m_7695_(pPoseStack, vertexconsumer, 15728880, OverlayTexture.f_118083_, 1, 1, 1, 0.5f);
        pPoseStack.m_85849_();

        super.m_7392_(pEntity, pYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(T pEntity) {
        return TEXTURE;
    }
}
