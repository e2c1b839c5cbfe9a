/*
 * Draws one model with one texture for a Curios slot. On each call, render poses the held model
 * for the current wearer, takes a vertex buffer for the model's render type with that texture, and
 * draws into it. Because the same model object is posed again on every call, one renderer can
 * serve any number of wearers in turn.
 */
package com.lanvelin.royalvariations.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.lanvelin.royalvariations.client.render.model.GloveModel;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

/**
 * Curios renderer that draws one model with one texture on whoever wears the curio.
 */
public class WearRenderer implements ICurioRenderer {
    private final ResourceLocation texture;
    /**
     * A single model shared by every call. The pose from the last render stays on it until the
     * next m_6973_ call.
     */
    private final GloveModel model;

    public WearRenderer(ResourceLocation texture, GloveModel model) {
        this.texture = texture;
        this.model = model;
    }

    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Posed for the wearer this frame, then drawn at the given light with no overlay.
        this.model.m_6973_(slotContext.entity(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Asks the model for the render type that matches the texture, then takes that type's
        // buffer from the frame's buffer source.
        VertexConsumer vertexconsumer = renderTypeBuffer.m_6299_(this.model.m_103119_(this.texture));
        // The four 1s are the red, green, blue and alpha multipliers, so the texture's colours are
        // drawn unchanged. The pose stack is used as passed in, with no push or pop.
        this.model.m_7695_(matrixStack, vertexconsumer, light, OverlayTexture.f_118083_, 1, 1, 1, 1);
    }
}
