package com.lanvelin.royalvariations.client.render.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * The Spectral Gauntlet as WearRenderer draws it on the wearer's hands.
 */
public class GloveModel extends HumanoidModel<LivingEntity> {
    public GloveModel(ModelPart root) {
        super(root);
    }

    /**
     * The shape is art: the parts a humanoid model looks up, left as blank placeholders.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
