/*
 * Builds a static mesh for TangleEntity. createBodyLayer defines the geometry as a layer on a 64
 * by 64 texture, and the constructor receives the baked root and looks up its main child. m_6973_
 * applies nothing but m_233569_ to every part under the root, so the parts keep the poses given in
 * createBodyLayer.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.common.entities.projectile.TangleEntity;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class NetModel<T extends TangleEntity> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart main;

    public NetModel(ModelPart root) {
        this.root = root;
        this.main = root.m_171324_("main");
    }

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Four 2 by 2 by 2 cubes, inflated by 0.2 and sharing texture offset (0, 14), sit at the
		// corners: x spans 10.8 to 12.8 or -12.8 to -10.8, and z spans -13 to -11 or 11 to 13. The
		// two on negative x are wrapped between m_171480_ and m_171555_(false). main itself is
		// placed at y 23.8.
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171488_(10.8F, -1.0F, -13.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F))
		.m_171514_(0, 14).m_171480_().m_171488_(-12.8F, -1.0F, -13.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)).m_171555_(false)
		.m_171514_(0, 14).m_171488_(10.8F, -1.0F, 11.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F))
		.m_171514_(0, 14).m_171480_().m_171488_(-12.8F, -1.0F, 11.0F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171419_(0.0F, 23.8F, 0.0F));

		// All four sheets are 23 by 14 boxes with zero depth, so each is a flat quad textured from
		// (0, 0) and they differ only in pose. cube_r1 and cube_r2 sit at x -6.1 and 6.1 with
		// negated rotations. cube_r3 and cube_r4 sit near z 6.05 and -6.75, and all four are
		// raised 3.4464 above main.
		main.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.5F, -7.0F, 0.0F, 23.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-6.1F, -3.4464F, -0.3536F, 0.0F, 1.5708F, 1.021F));

		main.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.5F, -7.0F, 0.0F, 23.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.1F, -3.4464F, -0.3536F, 0.0F, -1.5708F, -1.021F));

		main.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.5F, -7.0F, 0.0F, 23.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.4464F, 6.0464F, 2.1206F, 0.0F, 3.1416F));

		main.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-11.5F, -7.0F, 0.0F, 23.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -3.4464F, -6.7536F, -1.021F, 0.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
    }
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
