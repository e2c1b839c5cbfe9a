// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.Mob;

/** Turns to the body's facing, scales, poses and draws the model with its texture, then each layer. */
public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M getModel() {
        return model;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    /** Extra scaling before the model is drawn. */
    protected void m_7546_(T entity, PoseStack pose, float partialTick) {
    }

    /** How white the model is drawn, 0 to 1. */
    protected float m_6931_(T entity, float partialTick) {
        return 0.0F;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        float bodyRot = entity.getYBodyRot();
        pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - bodyRot));
        m_7546_(entity, pose, partialTick);
        // Model space points down with its feet at 24/16.
        pose.m_85841_(-1.0F, -1.0F, 1.0F);
        pose.m_85837_(0.0D, -1.5D, 0.0D);
        float limbSwing = entity.f_267362_.position();
        float limbSwingAmount = Math.min(entity.f_267362_.speed(), 1.0F);
        float ageInTicks = entity.f_19797_ + partialTick;
        float netHeadYaw = entity.m_6080_() - bodyRot;
        float headPitch = entity.m_146909_();
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        model.m_7695_(pose, buffers.m_6299_(model.m_103119_(m_5478_(entity))), light, OverlayTexture.pack(m_6931_(entity, partialTick)), 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(pose, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, netHeadYaw, headPitch);
        }
        pose.m_85849_();
        super.m_7392_(entity, yaw, partialTick, pose, buffers, light);
    }
}
