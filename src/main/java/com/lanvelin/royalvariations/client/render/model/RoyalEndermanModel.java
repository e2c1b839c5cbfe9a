/*
 * Builds a multi-part humanoid mesh and poses it each frame from the state of a RoyalEnderman.
 * createBodyLayer defines a named tree of boxes, and the constructor looks up the same names in
 * the baked root to keep handles to them. m_6973_ resets every part, aims the head, then layers
 * keyframe animations on top. The reset has to come first each frame so the head angles and
 * animations written afterwards start from the baked pose. Entities of any other type only get the
 * reset, so they keep the layout from createBodyLayer.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.client.render.animation.RoyalEndermanAnimations;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class RoyalEndermanModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Each handle below is fetched once by name in the constructor, and the parent used for each
	 * lookup must match where createBodyLayer attaches that part; for example, third_pupil is
	 * found under third_eye, not head_top.
	 */
	private final ModelPart root;
	private final ModelPart main;
	private final ModelPart body_main;
	private final ModelPart central_halo;
	private final ModelPart right_halo;
	private final ModelPart left_halo;
	private final ModelPart Body;
	private final ModelPart RightArm;
	private final ModelPart Head;
	private final ModelPart head_top;
	private final ModelPart left_eyelid;
	private final ModelPart right_eyelid;
	private final ModelPart left_eye;
	private final ModelPart right_eye;
	private final ModelPart third_eye;
	private final ModelPart third_pupil;
	private final ModelPart crown;
	private final ModelPart LeftArm;
	private final ModelPart RightLeg;
	private final ModelPart LeftLeg;

	/**
	 * root must come from the layout built by createBodyLayer, because every lookup uses a part
	 * name defined there and follows the same parent chain. RightLeg_r1 and LeftLeg_r1 get no
	 * field and are reached only through their legs.
	 */
	public RoyalEndermanModel(ModelPart root) {
		this.root = root;
		this.main = root.m_171324_("main");
		this.body_main = this.main.m_171324_("body_main");
		this.central_halo = this.body_main.m_171324_("central_halo");
		this.right_halo = this.body_main.m_171324_("right_halo");
		this.left_halo = this.body_main.m_171324_("left_halo");
		this.Body = this.body_main.m_171324_("Body");
		this.RightArm = this.body_main.m_171324_("RightArm");
		this.Head = this.body_main.m_171324_("Head");
		this.head_top = this.Head.m_171324_("head_top");
		this.left_eyelid = this.head_top.m_171324_("left_eyelid");
		this.right_eyelid = this.head_top.m_171324_("right_eyelid");
		this.left_eye = this.head_top.m_171324_("left_eye");
		this.right_eye = this.head_top.m_171324_("right_eye");
		this.third_eye = this.head_top.m_171324_("third_eye");
		this.third_pupil = this.third_eye.m_171324_("third_pupil");
		this.crown = this.head_top.m_171324_("crown");
		this.LeftArm = this.body_main.m_171324_("LeftArm");
		this.RightLeg = this.main.m_171324_("RightLeg");
		this.LeftLeg = this.main.m_171324_("LeftLeg");
	}

	/**
	 * Each child's pose is relative to its parent, so positions add up down the tree: main sits at
	 * y -8, body_main adds 4.6 to reach -3.4, and Head adds -10.9 to reach -14.3 in root space.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition main = partdefinition
				.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -8.0F, 0.0F));

		PartDefinition body_main = main
				.m_171599_("body_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 4.6F, 0.0F));

		body_main.m_171599_("central_halo", CubeListBuilder.m_171558_()
				.m_171514_(50, 48)
				.m_171488_(-6.5F, -6.5F, 0.0F, 13.0F, 13.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -29.3F, 4.4F));

		// right_halo and left_halo share a texture offset and box and sit at x -11 and 11. The
		// left one differs only by the m_171480_ and m_171555_(false) calls around its box.
		body_main.m_171599_("right_halo", CubeListBuilder.m_171558_()
				.m_171514_(0, 64)
				.m_171488_(-3.5F, -3.5F, 0.0F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-11.0F, -20.3F, 4.4F));

		body_main.m_171599_("left_halo", CubeListBuilder.m_171558_()
				.m_171514_(0, 64)
				.m_171480_()
				.m_171488_(-3.5F, -3.5F, 0.0F, 7.0F, 7.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
				PartPose.m_171419_(11.0F, -20.3F, 4.4F));

		// Several boxes here fill the same space with growing deformation, such as 0.15 and then
		// 0.25 on the upper boxes. Each outer shell is therefore drawn just outside the one
		// beneath it rather than on the same faces.
		body_main.m_171599_("Body", CubeListBuilder.m_171558_()
				.m_171514_(32, 0)
				.m_171488_(-4.0F, -10.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 32)
				.m_171488_(-4.5F, 2.0F, -2.0F, 9.0F, 17.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(56, 0)
				.m_171488_(-4.0F, -1.0F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(64, 20)
				.m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.12F))
				.m_171514_(26, 48)
				.m_171488_(-4.0F, -10.2F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.15F))
				.m_171514_(0, 53)
				.m_171488_(-4.0F, -10.2F, -2.0F, 8.0F, 7.0F, 4.0F, new CubeDeformation(0.25F))
				.m_171514_(26, 37)
				.m_171488_(-2.6F, -7.7F, -2.3F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F))
				.m_171514_(26, 39)
				.m_171488_(1.6F, -7.7F, -2.3F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F))
				.m_171514_(26, 41)
				.m_171488_(-0.5F, -5.6F, -2.2F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.11F)),
				PartPose.m_171419_(0.0F, -0.6F, 0.0F));

		// The right arm pivots at x -5.4 and tilts by 0.0698 radians, about 4 degrees. The stacked
		// sleeves start at y -1.4 with heights 16 and 9 and deformations 0.2 and 0.3, so the
		// shorter sleeve sits outside the longer one.
		body_main.m_171599_("RightArm", CubeListBuilder.m_171558_()
				.m_171514_(32, 16)
				.m_171480_()
				.m_171488_(-1.1F, -1.4F, -1.0F, 2.0F, 30.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171555_(false)
				.m_171514_(58, 61)
				.m_171480_()
				.m_171488_(-1.1F, 14.6F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.1F))
				.m_171555_(false)
				.m_171514_(50, 61)
				.m_171480_()
				.m_171488_(-1.1F, -1.4F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.2F))
				.m_171555_(false)
				.m_171514_(14, 64)
				.m_171480_()
				.m_171488_(-1.1F, -1.4F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.3F))
				.m_171555_(false)
				.m_171514_(56, 35)
				.m_171480_()
				.m_171488_(-6.3F, -6.7F, 0.0F, 7.0F, 12.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
				PartPose.m_171423_(-5.4F, -9.2F, 0.0F, 0.0F, 0.0F, 0.0698F));

		// Negative deformation shrinks this 8-unit box by 0.55 on each side. With head_top's -1
		// offset added, both boxes span y -6.7 to 1.3, and head_top's smaller shrink of -0.5 keeps
		// it slightly outside this one.
		PartDefinition Head = body_main.m_171599_("Head", CubeListBuilder.m_171558_()
				.m_171514_(0, 16)
				.m_171488_(-4.0F, -6.7F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.55F)),
				PartPose.m_171419_(0.0F, -10.9F, 0.0F));

		PartDefinition head_top = Head.m_171599_("head_top", CubeListBuilder.m_171558_()
				.m_171514_(0, 0)
				.m_171488_(-4.0F, -5.7F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171419_(0.0F, -1.0F, 0.0F));

		// Eyelids and eyes hang from head_top, so they follow any rotation applied to Head or
		// head_top.
		head_top.m_171599_("left_eyelid", CubeListBuilder.m_171558_()
				.m_171514_(22, 64)
				.m_171488_(-1.5F, -0.5F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(1.9F, -1.2F, -3.3F));

		head_top.m_171599_("right_eyelid", CubeListBuilder.m_171558_()
				.m_171514_(22, 64)
				.m_171480_()
				.m_171488_(-1.5F, -0.5F, -0.1F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.m_171555_(false),
				PartPose.m_171419_(-1.9F, -1.2F, -3.3F));

		head_top.m_171599_("left_eye", CubeListBuilder.m_171558_()
				.m_171514_(26, 35)
				.m_171488_(-0.5F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.07F)),
				PartPose.m_171419_(2.2F, -1.26F, -3.48F));

		head_top.m_171599_("right_eye", CubeListBuilder.m_171558_()
				.m_171514_(26, 35)
				.m_171480_()
				.m_171488_(-0.5F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(-0.07F))
				.m_171555_(false),
				PartPose.m_171419_(-2.2F, -1.26F, -3.48F));

		PartDefinition third_eye = head_top.m_171599_("third_eye", CubeListBuilder.m_171558_()
				.m_171514_(64, 16)
				.m_171488_(-2.0F, -1.5F, -0.35F, 4.0F, 3.0F, 1.0F, new CubeDeformation(-0.3F)),
				PartPose.m_171419_(0.0F, -3.25F, -3.5F));

		// Because third_pupil is attached to third_eye and nudged 0.15 forward, animating
		// third_eye carries the pupil with it.
		third_eye.m_171599_("third_pupil", CubeListBuilder.m_171558_()
				.m_171514_(26, 32)
				.m_171488_(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(-0.5F)),
				PartPose.m_171419_(0.0F, 0.0F, -0.15F));

		head_top.m_171599_("crown", CubeListBuilder.m_171558_()
				.m_171514_(56, 7)
				.m_171488_(-2.5F, -2.9F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.4F)),
				PartPose.m_171419_(0.0F, -7.1F, 0.0F));

		// LeftArm mirrors RightArm with x 5.4 and a tilt of -0.0698. Its flat 7 by 12 box spans x
		// -0.7 to 6.3, against -6.3 to 0.7 on the right arm, so the two are mirror images about
		// each arm's pivot.
		body_main.m_171599_("LeftArm", CubeListBuilder.m_171558_()
				.m_171514_(32, 16)
				.m_171488_(-0.9F, -1.4F, -1.0F, 2.0F, 30.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(58, 61)
				.m_171488_(-0.9F, 14.6F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.1F))
				.m_171514_(50, 61)
				.m_171488_(-0.9F, -1.4F, -1.0F, 2.0F, 16.0F, 2.0F, new CubeDeformation(0.2F))
				.m_171514_(14, 64)
				.m_171488_(-0.9F, -1.4F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.3F))
				.m_171514_(56, 35)
				.m_171488_(-0.7F, -6.7F, 0.0F, 7.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(5.4F, -9.2F, 0.0F, 0.0F, 0.0F, -0.0698F));

		// The legs hang from main rather than body_main, so moving body_main leaves them in place.
		// Each 30-tall box spans y -2 to 28 from a pivot at 4, which is y -4 in root space, so its
		// bottom reaches y 24.
		PartDefinition RightLeg = main.m_171599_("RightLeg", CubeListBuilder.m_171558_()
				.m_171514_(40, 16)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 30.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-2.0F, 4.0F, 0.0F));

		// The shorter 17-tall overlay is tilted by 0.0698 radians and shifted 0.1 outward, and
		// LeftLeg_r1 uses the opposite signs.
		RightLeg.m_171599_("RightLeg_r1", CubeListBuilder.m_171558_()
				.m_171514_(56, 16)
				.m_171488_(-1.0F, -3.1F, -1.0F, 2.0F, 17.0F, 2.0F, new CubeDeformation(0.2F)),
				PartPose.m_171423_(-0.1F, 1.1F, 0.0F, 0.0F, 0.0F, 0.0698F));

		PartDefinition LeftLeg = main.m_171599_("LeftLeg", CubeListBuilder.m_171558_()
				.m_171514_(48, 16)
				.m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 30.0F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(2.0F, 4.0F, 0.0F));

		LeftLeg.m_171599_("LeftLeg_r1", CubeListBuilder.m_171558_()
				.m_171514_(56, 16)
				.m_171480_()
				.m_171488_(-1.0F, -3.1F, -1.0F, 2.0F, 17.0F, 2.0F, new CubeDeformation(0.2F))
				.m_171555_(false),
				PartPose.m_171423_(0.1F, 1.1F, 0.0F, 0.0F, 0.0F, -0.0698F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// The head angles below are assigned outright and the keyframes apply to the current pose,
		// so every part has to be back at its baked pose before either runs.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_); // Reset body model

		if (entity instanceof RoyalEnderman enderman) {

			// While m_21224_ returns true, the head keeps its reset angles and only the animations
			// move it. The angles are set before the animation calls so that keyframes touching
			// Head apply after them instead of being replaced.
			if (!enderman.m_21224_()) this.animateHeadLookTarget(netHeadYaw, headPitch);

			// Every state is passed in this fixed order on every frame. A state that is not
			// running leaves the pose as it is, and several running states can combine on the same
			// parts.
			this.m_233381_(enderman.idleAnimationState, RoyalEndermanAnimations.IDLE, ageInTicks);
			this.m_233381_(enderman.toIdleAnimationState, RoyalEndermanAnimations.TO_IDLE, ageInTicks);
			this.m_233381_(enderman.crownAnimationState, RoyalEndermanAnimations.CROWN, ageInTicks);
			this.m_233381_(enderman.tremorAnimationState, RoyalEndermanAnimations.TREMOR, ageInTicks);
			this.m_233381_(enderman.blinkAnimationState, RoyalEndermanAnimations.BLINK, ageInTicks);
			this.m_233381_(enderman.attackAnimationState, RoyalEndermanAnimations.ATTACK, ageInTicks);
			this.m_233381_(enderman.blessAnimationState, RoyalEndermanAnimations.BLESS, ageInTicks);

			// isCreepy switches the limb-driven clip from WALK to AGGRESSION. Both calls get the
			// same 2.5 and 20 arguments, so only the clip changes, not how limbSwing and
			// limbSwingAmount are scaled.
			if (enderman.isCreepy()) {
				this.m_267799_(RoyalEndermanAnimations.AGGRESSION, limbSwing, limbSwingAmount, 2.5F, 20.0F);
			} else
				this.m_267799_(RoyalEndermanAnimations.WALK, limbSwing, limbSwingAmount, 2.5F, 20.0F);

		}

	}

	private void animateHeadLookTarget(float netHeadYaw, float headPitch) {
		// Converts degrees to radians; for example, a netHeadYaw of 90 gives about 1.571.
		this.Head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.Head.f_104203_ = headPitch * ((float) Math.PI / 180F);
	}

	/**
	 * Returns the part given to the constructor, whose descendants m_6973_ walks for the reset.
	 */
	@Override
	public ModelPart m_142109_() {
		return this.root;
	}
}
