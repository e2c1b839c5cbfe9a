/*
 * Renders RoyalArrow through the stock ArrowRenderer and changes only the texture: m_5478_ returns
 * the same royal_arrow.png location for every arrow, whatever its state.
 */
package com.lanvelin.royalvariations.client.render;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class RoyalArrowRenderer extends ArrowRenderer<RoyalArrow> {
    public static final ResourceLocation ARROW_LOCATION = RoyalVariations.location("textures/entity/projectiles/royal_arrow.png");

    public RoyalArrowRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    public ResourceLocation m_5478_(RoyalArrow entity) {
        return ARROW_LOCATION;
    }
}
