/*
 * Defines a royal creeper's layered mesh and poses it from the entity's state. createBodyLayer
 * builds a part tree on a 64 by 64 texture, and the constructor fetches each named part from the
 * baked root by walking that same tree, so a name or parent changed in one place must change in
 * the other. Each call to m_6973_ first applies m_233569_ to every part. Then, for a RoyalCreeper
 * only, it aims the head and plays six state-driven animations plus one movement animation chosen
 * by m_5912_. The model accepts any Entity, and other entities get only the first step.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.client.render.animation.RoyalCreeperAnimations;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class RoyalCreeperModel <T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart root;
	private final ModelPart main;
	private final ModelPart body_main;
	private final ModelPart body;
	private final ModelPart base;
	private final ModelPart cape;
	private final ModelPart clothes;
	private final ModelPart mainhead;
	private final ModelPart head;
	private final ModelPart skull;
	private final ModelPart facial_glow;
	private final ModelPart left_eye;
	private final ModelPart right_eye;
	private final ModelPart crown;
	private final ModelPart legs;
	private final ModelPart right_leg1;
	private final ModelPart left_leg1;
	private final ModelPart right_leg2;
	private final ModelPart leg_ring;
	private final ModelPart left_leg2;
	/**
	 * Lookups go parent by parent, so each child is read from a field assigned just before it.
	 * leg_ring is fetched from right_leg2 rather than legs, matching where createBodyLayer
	 * attaches it.
	 */
	public RoyalCreeperModel(ModelPart root) {
		this.root = root;
		this.main = root.m_171324_("main");
		this.body_main = main.m_171324_("body_main");
		this.body = body_main.m_171324_("body");
		this.base = body.m_171324_("base");
		this.cape = body.m_171324_("cape");
		this.clothes = body.m_171324_("clothes");
		this.mainhead = body_main.m_171324_("mainhead");
		this.head = mainhead.m_171324_("head");
		this.skull = head.m_171324_("skull");
		this.facial_glow = head.m_171324_("facial_glow");
		this.left_eye = head.m_171324_("left_eye");
		this.right_eye = head.m_171324_("right_eye");
		this.crown = head.m_171324_("crown");
		this.legs = main.m_171324_("legs");
		this.right_leg1 = legs.m_171324_("right_leg1");
		this.left_leg1 = legs.m_171324_("left_leg1");
		this.right_leg2 = legs.m_171324_("right_leg2");
		this.leg_ring = right_leg2.m_171324_("leg_ring");
		this.left_leg2 = legs.m_171324_("left_leg2");
	}
	/**
	 * The deformation argument reaches only base, skull and the four leg cubes. Cape, clothes,
	 * facial_glow, eyes, crown and leg_ring use fixed deformations, so a layer built with a
	 * different value resizes only the body core, head cube and legs.
	 */
	public static LayerDefinition createBodyLayer(CubeDeformation deformation) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Offsets add down the tree. main at y 12.8, body_main +3.2, body -1.3 and base +9.3 put
		// the base pivot at 24.0. mainhead -10.3, head -0.6 and skull +18.9 also put the skull
		// pivot at 24.0, so both large cubes are placed by their own cube coordinates from the
		// same height.
		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.8F, 0.0F));
		PartDefinition body_main = main.m_171599_("body_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.2F, 0.0F));
		PartDefinition body = body_main.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.3F, 0.0F));
		body.m_171599_("base", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -18.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 9.3F, 0.0F));
		PartDefinition cape = body.m_171599_("cape", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -6.2613F, 2.0244F));
		cape.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-4.0F, -6.5F, -0.5F, 8.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 4.4613F, 0.9756F, 0.2793F, 0.0F, 0.0F));
		PartDefinition clothes = body.m_171599_("clothes", CubeListBuilder.m_171558_().m_171514_(24, 29).m_171488_(-4.5F, -18.9F, -2.2F, 9.0F, 3.0F, 5.0F, new CubeDeformation(0.3F))
		.m_171514_(24, 16).m_171488_(-4.0F, -18.1F, -2.0F, 8.0F, 9.0F, 4.0F, new CubeDeformation(0.2F))
		.m_171514_(32, 9).m_171488_(-4.0F, -17.0F, -2.0F, 8.0F, 6.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 9.4F, 0.0F));
		// body_r2 to body_r4 on negative x pair with body_r7, body_r6 and body_r5 on positive x.
		// Each pair shares texture offset and size, with x offset, y rotation and z rotation
		// negated, for example -5.8393, -0.2634 and -1.3432 against 5.8393, 0.2634 and 1.3432. The
		// zero-depth strips therefore stand symmetrically on both sides of clothes.
		clothes.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(20, 32).m_171480_().m_171488_(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.8393F, -17.2393F, -0.2F, -0.3954F, -0.2634F, -1.3432F));
		clothes.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(18, 32).m_171480_().m_171488_(-0.5F, -3.0F, 0.0F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.8393F, -18.5393F, 0.0F, -0.4638F, -0.0867F, -0.9569F));
		clothes.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(34, 42).m_171480_().m_171488_(-0.5F, -4.0F, 0.0F, 1.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-5.2393F, -20.2393F, 0.3F, -0.4512F, 0.1408F, -0.5036F));
		clothes.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(34, 42).m_171488_(-0.5F, -4.0F, 0.0F, 1.0F, 7.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.2393F, -20.2393F, 0.3F, -0.4512F, -0.1408F, 0.5036F));
		clothes.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(20, 32).m_171488_(-0.5F, -2.0F, 0.0F, 1.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.8393F, -17.2393F, -0.2F, -0.3954F, 0.2634F, 1.3432F));
		clothes.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(18, 32).m_171488_(-0.5F, -3.0F, 0.0F, 1.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.8393F, -18.5393F, 0.0F, -0.4638F, 0.0867F, 0.9569F));
		PartDefinition mainhead = body_main.m_171599_("mainhead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -10.3F, 0.0F));
		PartDefinition head = mainhead.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.6F, 0.0F));
		head.m_171599_("skull", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -26.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, 18.9F, 0.0F));
		head.m_171599_("facial_glow", CubeListBuilder.m_171558_().m_171514_(1, 49).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -3.1F, 0.2F));
		head.m_171599_("left_eye", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171480_().m_171488_(-0.5F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F)).m_171555_(false), PartPose.m_171419_(1.6F, -3.7F, -3.9F));
		head.m_171599_("right_eye", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171488_(-0.5F, -0.5F, -0.1F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.01F)), PartPose.m_171419_(-1.6F, -3.7F, -3.9F));
		// The negative deformation of -0.4 shrinks the 5 by 4 by 5 crown cube inward instead of
		// inflating it.
		head.m_171599_("crown", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-2.5F, -2.9F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.4F)), PartPose.m_171419_(0.0F, -8.9F, 0.0F));
		// legs sits at main plus (-2, 5.2, 4), which is y 18.0. With their own offsets, the four
		// leg pivots land at x -2 or 2 and z 4 or -4, and each 6-tall cube reaches down to y 24.
		PartDefinition legs = main.m_171599_("legs", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 5.2F, 4.0F));
		legs.m_171599_("right_leg1", CubeListBuilder.m_171558_().m_171514_(18, 37).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		legs.m_171599_("left_leg1", CubeListBuilder.m_171558_().m_171514_(18, 37).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.m_171419_(4.0F, 0.0F, 0.0F));
		PartDefinition right_leg2 = legs.m_171599_("right_leg2", CubeListBuilder.m_171558_().m_171514_(18, 37).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, -8.0F));
		// right_leg2's pivot is (-2, 18, -4), so the offset (2, 6, 4) puts leg_ring's pivot at (0,
		// 24, 0). Its cube then spans x -4 to 0, y 21 to 22 and z -6 to -2, exactly the footprint
		// of right_leg2's cube, inflated by 0.1.
		right_leg2.m_171599_("leg_ring", CubeListBuilder.m_171558_().m_171514_(34, 37).m_171488_(-4.0F, -3.0F, -6.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(2.0F, 6.0F, 4.0F));
		legs.m_171599_("left_leg2", CubeListBuilder.m_171558_().m_171514_(18, 37).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, deformation), PartPose.m_171419_(4.0F, 0.0F, -8.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs on every part before the head angles and animation calls below, so those
		// updates always come after it within the same call.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		if (entity instanceof RoyalCreeper creeper) {
			// The head follows the look angles only while m_21224_ is false; otherwise mainhead
			// keeps the result of the step above.
			if (!creeper.m_21224_()) {
				this.animateHeadLookTarget(netHeadYaw, headPitch);
			}

			// All six state and definition pairs are passed on every call with ageInTicks, and
			// this method makes no choice between them; what each contributes depends on the state
			// objects held by the entity.
			this.m_233381_(creeper.idleAnimationState, RoyalCreeperAnimations.IDLE, ageInTicks);
			this.m_233381_(creeper.toIdleAnimationState, RoyalCreeperAnimations.TO_IDLE, ageInTicks);
			this.m_233381_(creeper.blessAnimationState, RoyalCreeperAnimations.BLESS, ageInTicks);
			this.m_233381_(creeper.detonateAnimationState, RoyalCreeperAnimations.DETONATE, ageInTicks);
			this.m_233381_(creeper.blinkAnimationState, RoyalCreeperAnimations.BLINK, ageInTicks);
			this.m_233381_(creeper.crownAnimationState, RoyalCreeperAnimations.CROWN, ageInTicks);
            // Only one movement definition is passed per call: AGGRESSION when m_5912_ returns
            // true and WALK otherwise. It is driven by limbSwing and limbSwingAmount with the
            // fixed factors 2.5 and 20.
            this.m_267799_(creeper.m_5912_() ? RoyalCreeperAnimations.AGGRESSION : RoyalCreeperAnimations.WALK, limbSwing, limbSwingAmount, 2.5F, 20.0F);
		}

	}

	/**
	 * Converts degrees to radians by multiplying by pi/180, so a netHeadYaw of 90 gives about
	 * 1.5708. Yaw goes into f_104204_ and pitch into f_104203_ of mainhead, and since head, skull,
	 * eyes, facial_glow and crown all sit under mainhead, they turn together.
	 */
	private void animateHeadLookTarget(float netHeadYaw, float headPitch) {

		this.mainhead.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
		this.mainhead.f_104203_ = headPitch * ((float)Math.PI / 180F);
	}


	@Override
	public ModelPart m_142109_() {
		return root;
	}
}
