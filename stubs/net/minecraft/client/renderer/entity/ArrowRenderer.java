// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Draws the arrow as one flat square of its texture turned along its flight. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        pose.m_252781_(Axis.f_252436_.m_252977_(entity.m_146908_() - 90.0F));
        pose.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))).quad(pose.pose(), 0.25F, 0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, OverlayTexture.f_118083_, light);
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
