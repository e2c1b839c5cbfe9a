/*
 * Renders RoyalSkeleton as a mob using a RoyalSkeletonModel baked from the ROYAL_SKELETON layer
 * and royal_skeleton.png for every entity. Unlike the creeper, zombie, enderman and bomb
 * renderers, it adds no render layers, so only the base model is drawn.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.model.RoyalSkeletonModel;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RoyalSkeletonRenderer extends MobRenderer<RoyalSkeleton, RoyalSkeletonModel<RoyalSkeleton>> {
    private static final ResourceLocation TEXTURE = RoyalVariations.location("textures/entity/royal_skeleton.png");

    public RoyalSkeletonRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new RoyalSkeletonModel<>(pContext.m_174023_(RVModelLayer.ROYAL_SKELETON)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(RoyalSkeleton pEntity) {
        return TEXTURE;
    }
}
