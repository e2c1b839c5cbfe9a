// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PowerableMob;

/** While the mob is powered, its layer model is drawn with a scrolling texture. */
public abstract class EnergySwirlLayer<T extends Entity & PowerableMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public EnergySwirlLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    protected abstract float m_7631_(float tickCount);

    protected abstract ResourceLocation m_7029_();

    protected abstract EntityModel<T> m_7193_();

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_7090_()) {
            float ticks = entity.f_19797_ + partialTick;
            EntityModel<T> model = m_7193_();
            // Unlike the game, the layer model is neither prepared for the mob nor given the body
            // model's properties before it is posed.
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            RenderType type = RenderType.energySwirl(m_7029_(), m_7631_(ticks) % 1.0F, ticks * 0.01F % 1.0F);
            model.m_7695_(pose, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 0.5F, 0.5F, 0.5F, 1.0F);
        }
    }
}
