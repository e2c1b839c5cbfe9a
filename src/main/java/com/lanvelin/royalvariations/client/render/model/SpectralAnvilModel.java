/*
 * Defines a single-part anvil shape and plays its spawn and fall keyframe animations.
 * createBodyLayer puts four cubes into one part named "spectralanvil", which the constructor looks
 * up by that name. m_6973_ runs a pass over the parts under the root, then samples the two
 * animation states held on the SpectralAnvil.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.client.render.animation.SpectralAnvilAnimations;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class SpectralAnvilModel<T extends SpectralAnvil> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart spectralanvil;

    public SpectralAnvilModel(ModelPart root) {
        this.root = root;
        this.spectralanvil = root.m_171324_("spectralanvil");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The four cubes meet edge to edge along y, spanning 3.85 to 7.85, 2.85 to 3.85, -2.15 to
        // 2.85 and -8.15 to -2.15, all centred on x and z. The part pose shifts the whole stack by
        // 16.15.
        partdefinition.m_171599_("spectralanvil", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-6.0F, 3.85F, -6.0F, 12.0F, 4.0F, 12.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 32).m_171488_(-5.0F, 2.85F, -4.0F, 10.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(48, 50).m_171488_(-4.0F, -2.15F, -2.0F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-8.0F, -8.15F, -5.0F, 16.0F, 6.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 16.15F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // T is bounded by SpectralAnvil, so the states are read with no type check; limb swing and
        // head angles go unused.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Spawn is sampled before fall each frame, both at the same ageInTicks.
        this.m_233381_(entity.spawnAnimationState, SpectralAnvilAnimations.SPAWN, ageInTicks);
        this.m_233381_(entity.fallAnimationState, SpectralAnvilAnimations.FALL, ageInTicks);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

}
