/*
 * Provides the mesh of the thrown bomb as a HierarchicalModel. createBodyLayer defines a single
 * part named royalbomb on a 64 by 64 texture. The constructor keeps the baked root, which
 * m_142109_ returns for drawing.
 */
package com.lanvelin.royalvariations.client.render.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * The thrown bomb in flight. RoyalBombProjectileRenderer turns it, so the model itself is never
 * animated.
 */
public class RoyalBombProjectileModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public RoyalBombProjectileModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The shape is art: one blank placeholder part.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // A zero offset puts the part's pivot at the model origin, where the renderer's transforms
        // apply.
        partdefinition.m_171599_("royalbomb", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The 64 and 64 are the texture width and height in pixels, and the UVs of any cubes added
        // to this part map into that size.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
