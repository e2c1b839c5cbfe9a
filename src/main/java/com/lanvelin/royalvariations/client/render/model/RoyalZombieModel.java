/*
 * Defines the Royal Zombie's part tree and animates it each frame. createBodyLayer builds a named
 * hierarchy rooted at "main" on a 128 by 128 texture. The hierarchy holds a body with a two-piece
 * cloak, a head with eyebrows and a crown, two arms with a staff and its "sparc" child under the
 * left arm, and two legs. The constructor then looks up the same names from the root it is given.
 * m_6973_ runs a pass over every part, then, only for a RoyalZombie, turns the head, samples five
 * state-driven keyframe animations and plays one of two limb-swing animations.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.client.render.animation.RoyalZombieAnimations;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

public class RoyalZombieModel<T extends Entity> extends HierarchicalModel<T> {
    /**
     * Top of the part tree; m_142109_ returns it, and the constructor and m_6973_ reach the other
     * parts through it.
     */
    private final ModelPart root;
    private final ModelPart main;
    private final ModelPart body_main;
    private final ModelPart body;
    private final ModelPart cloak;
    private final ModelPart cloak_2;
    private final ModelPart mainhead;
    private final ModelPart head;
    private final ModelPart left_eyebrow;
    private final ModelPart right_eyebrow;
    private final ModelPart crown;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart staff;
    private final ModelPart sparc;
    private final ModelPart left_leg;
    private final ModelPart right_leg;

    /**
     * Each lookup uses the exact name string given in createBodyLayer and walks from parent to
     * child, so renaming or moving a part in the layer needs the matching change here. Rotated
     * sub-parts such as Body_r1 or LeftArm_r1 are not kept in fields; they move with the parent
     * parts held below.
     */
    public RoyalZombieModel(ModelPart root)
    {
        this.root = root;
        this.main = root.m_171324_("main");
        this.body_main = main.m_171324_("body_main");
        this.body = body_main.m_171324_("body");
        this.cloak = body.m_171324_("cloak");
        this.cloak_2 = cloak.m_171324_("cloak_2");
        this.mainhead = body_main.m_171324_("mainhead");
        this.head = mainhead.m_171324_("head");
        this.left_eyebrow = head.m_171324_("left_eyebrow");
        this.right_eyebrow = head.m_171324_("right_eyebrow");
        this.crown = head.m_171324_("crown");
        this.right_arm = body_main.m_171324_("right_arm");
        this.left_arm = body_main.m_171324_("left_arm");
        this.staff = left_arm.m_171324_("staff");
        this.sparc = staff.m_171324_("sparc");
        this.left_leg = main.m_171324_("left_leg");
        this.right_leg = main.m_171324_("right_leg");
    }

    /**
     * Each part's pose is given relative to its parent, so a change on a parent such as left_arm
     * carries the staff and sparc with it. main, body_main, cloak, cloak_2, mainhead, both arms,
     * staff and sparc get no cubes of their own, only a pose.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.2F, 0.0F));

        PartDefinition body_main = main.m_171599_("body_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 3.2F, 0.0F));

        PartDefinition body = body_main.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -9.5F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 70).m_171488_(-4.0F, -0.5F, -2.0F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(23, 54).m_171488_(-4.0F, -9.6F, -2.0F, 8.0F, 9.0F, 4.0F, new CubeDeformation(0.2F))
                .m_171514_(64, 53).m_171488_(-4.0F, -9.6F, -2.0F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.3F))
                .m_171514_(0, 117).m_171488_(-5.0F, -10.3F, -1.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(0.3F))
                .m_171514_(0, 83).m_171488_(-2.0F, -1.0F, -2.0F, 4.0F, 4.0F, 1.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, 0.1F, 0.0F));

        PartDefinition cloak = body.m_171599_("cloak", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -8.8111F, 2.1894F, -0.0524F, 0.0F, 0.0F));

        cloak.m_171599_("Body_r1", CubeListBuilder.m_171558_().m_171514_(46, 20).m_171488_(-4.0F, -0.3F, -0.1F, 8.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.3889F, -0.0894F, 0.1396F, 0.0F, 0.0F));

        PartDefinition cloak_2 = cloak.m_171599_("cloak_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 9.2978F, 1.6613F));

        cloak_2.m_171599_("Body_r2", CubeListBuilder.m_171558_().m_171514_(70, 10).m_171488_(-4.0F, 15.7F, -0.1F, 8.0F, 4.0F, 1.0F, new CubeDeformation(0.15F))
                .m_171514_(71, 23).m_171488_(-4.0F, 9.7F, -0.1F, 8.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -9.6867F, -1.7507F, 0.1396F, 0.0F, 0.0F));

        // The offsets add up on the y axis: main sits at 6.2, body_main adds 3.2 and mainhead adds
        // -9.4, so the head pivot ends at 6.2 + 3.2 - 9.4 = 0.0.
        PartDefinition mainhead = body_main.m_171599_("mainhead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -9.4F, 0.0F));

        PartDefinition head = mainhead.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(104, 1).m_171488_(-4.0F, -3.0F, -4.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.12F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The left eyebrow adds the m_171480_ call and closes with m_171555_(false), which the
        // right eyebrow omits. Otherwise the two share texture offset (97, 26) and box size, and
        // differ only in x pivot, 2.0 versus -2.0. Keep that pairing when editing either side,
        // since most left arm and left leg cubes follow the same pattern.
        head.m_171599_("left_eyebrow", CubeListBuilder.m_171558_().m_171514_(97, 26).m_171480_().m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)).m_171555_(false), PartPose.m_171419_(2.0F, -4.5F, -4.0F));

        head.m_171599_("right_eyebrow", CubeListBuilder.m_171558_().m_171514_(97, 26).m_171488_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.05F)), PartPose.m_171419_(-2.0F, -4.5F, -4.0F));

        head.m_171599_("crown", CubeListBuilder.m_171558_().m_171514_(44, 6).m_171488_(-2.5F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.4F)), PartPose.m_171419_(0.0F, -10.0F, 0.0F));

        PartDefinition right_arm = body_main.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -7.5F, -0.4F, 0.0878F, 0.0686F, 0.0137F));

        right_arm.m_171599_("RightArm_r1", CubeListBuilder.m_171558_().m_171514_(48, 38).m_171488_(-2.0F, -1.9F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.2F))
                .m_171514_(24, 0).m_171488_(-2.0F, 3.6F, -1.9F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171423_(-1.0F, 0.0F, 0.4F, -1.5359F, 0.0F, 0.0F));

        right_arm.m_171599_("RightArm_r2", CubeListBuilder.m_171558_().m_171514_(112, 36).m_171488_(-2.0F, 4.6F, -2.6F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(0, 32).m_171488_(-2.0F, -2.4F, -2.6F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, 0.7F, 0.0F, -1.5359F, 0.0F, 0.0F));

        PartDefinition left_arm = body_main.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(4.1F, -7.2F, 0.0F, 0.0017F, -0.0638F, -0.0165F));

        left_arm.m_171599_("LeftArm_r1", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-2.0F, 3.7F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(48, 38).m_171480_().m_171488_(-2.0F, -1.9F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.2F)).m_171555_(false)
                .m_171514_(112, 36).m_171480_().m_171488_(-2.0F, 5.1F, -2.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.1F)).m_171555_(false)
                .m_171514_(0, 32).m_171480_().m_171488_(-2.0F, -1.9F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(1.9F, -0.3F, 0.0F, -1.4486F, 0.0F, 0.0F));

        // The staff and its sparc child hang from left_arm, so any rotation put on left_arm also
        // swings both. Their cube parts reuse the x angle -1.4486 of LeftArm_r1.
        PartDefinition staff = left_arm.m_171599_("staff", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 0.6171F, -8.2467F));

        staff.m_171599_("LeftArm_r2", CubeListBuilder.m_171558_().m_171514_(73, 124).m_171480_().m_171488_(0.5F, 9.1F, 1.2F, -1.0F, -1.0F, -7.0F, new CubeDeformation(-0.16F)).m_171555_(false)
                .m_171514_(33, 38).m_171480_().m_171488_(-1.5F, 7.1F, -8.8F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(106, 67).m_171480_().m_171488_(-0.5F, 8.1F, -2.8F, 1.0F, 1.0F, 7.0F, new CubeDeformation(0.2F)).m_171555_(false)
                .m_171514_(16, 34).m_171480_().m_171488_(-0.5F, 8.1F, -7.8F, 1.0F, 1.0F, 13.0F, new CubeDeformation(0.1F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.5171F, 8.2467F, -1.4486F, 0.0F, 0.0F));

        PartDefinition sparc = staff.m_171599_("sparc", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -7.7146F, -1.1789F));

        sparc.m_171599_("LeftArm_r3", CubeListBuilder.m_171558_().m_171514_(60, 123).m_171480_().m_171488_(5.5F, 10.1F, -5.8F, -3.0F, -3.0F, -3.0F, new CubeDeformation(-0.1F)).m_171555_(false), PartPose.m_171423_(-4.0F, 6.1975F, 9.4255F, -1.4486F, 0.0F, 0.0F));

        // The legs attach to main rather than body_main, so body_main's 3.2 offset and any
        // transform on it do not reach them. Each leg pivot ends at y 6.2 + 5.8 = 12.0, with x at
        // 1.9 and -1.9.
        main.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171480_().m_171488_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(32, 5).m_171488_(-1.9F, 7.2F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(1.9F, 5.8F, 0.0F));

        main.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(24, 16).m_171488_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 5).m_171488_(-2.1F, 7.2F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F)), PartPose.m_171419_(-1.9F, 5.8F, 0.0F));

        // The two 128 values give the texture grid; the largest offsets used above, (112, 36) and
        // (0, 117), fall inside it.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // m_233569_ runs on the parts under the root before anything else, so the head angles and
        // keyframes written below come after that pass. Moving this line later would let it act on
        // their results.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // T is only bounded by Entity, so any other entity type gets just the pass above and no
        // head turn or animation.
        if (entity instanceof RoyalZombie royalZombie)
        {
            // Head tracking is skipped while m_21224_ returns true. The keyframe calls below still
            // run after this point either way.
            if(!royalZombie.m_21224_())
                this.animateHeadLookTarget(netHeadYaw, headPitch);

            // Each state held on the entity is paired with its keyframe definition in
            // RoyalZombieAnimations and sampled at ageInTicks. All five calls run every frame in
            // this order.
            this.m_233381_(royalZombie.idleAnimationState, RoyalZombieAnimations.IDLE, ageInTicks);
            this.m_233381_(royalZombie.toIdleAnimationState, RoyalZombieAnimations.TO_IDLE, ageInTicks);
            this.m_233381_(royalZombie.crownAnimationState, RoyalZombieAnimations.CROWN, ageInTicks);
            this.m_233381_(royalZombie.attackAnimationState, RoyalZombieAnimations.ATTACK, ageInTicks);
            this.m_233381_(royalZombie.blessAnimationState, RoyalZombieAnimations.BLESSING, ageInTicks);

            // Exactly one limb-swing animation plays per frame: AGGRESSIVE when m_5912_ returns
            // true, WALK otherwise, both with the same 2.5 and 20 arguments.
            if(royalZombie.m_5912_())
                this.m_267799_(RoyalZombieAnimations.AGGRESSIVE, limbSwing, limbSwingAmount, 2.5f, 20f);
            else
                this.m_267799_(RoyalZombieAnimations.WALK, limbSwing, limbSwingAmount, 2.5f, 20f);
        }
    }


    /**
     * Converts the look angles from degrees to radians and writes them onto mainhead rather than
     * head, so the head cubes, eyebrows and crown turn as one. For example, netHeadYaw 90 gives 90
     * × π / 180 ≈ 1.5708.
     */
    private void animateHeadLookTarget(float netHeadYaw, float headPitch) {
        mainhead.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        mainhead.f_104203_ = headPitch * ((float)Math.PI / 180F);
    }

    /**
     * Returns the root passed to the constructor; m_6973_ starts its pass from this part.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
