package com.lanvelin.royalvariations.client.render.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * The royal knight leggings, worn in the legs slot. RoyalKnightArmor builds it from its layer and shows only the parts of the slot.
 */
public class RoyalKnightLeggingsModel extends HumanoidModel<LivingEntity> {
    public RoyalKnightLeggingsModel(ModelPart root) {
        super(root);
    }

    /**
     * The shape is art: the parts a humanoid model looks up, left as blank placeholders.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
