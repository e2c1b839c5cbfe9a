/*
 * Defines the royal skeleton's jointed mesh and poses it every frame from the entity's state.
 * createBodyLayer builds a named part tree on a 128 by 128 texture: legs under main, and body,
 * head, crown and arms under body_main, with a bow holding an arrow, a string and two ribs on the
 * right arm. The constructor looks up the animated parts by the same names. m_6973_ resets all
 * parts, then layers head look, six keyframe animation states, leg motion and the arrow's
 * visibility on top.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.client.render.animation.RoyalSkeletonAnimations;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class RoyalSkeletonModel <T extends Entity> extends HierarchicalModel<T> {

    /**
     * Each field below is a child of the part above it in the hierarchy, so moving a parent also
     * moves everything cached beneath it.
     */
    private final ModelPart main;
    private final ModelPart right_leg;
    private final ModelPart left_leg;
    private final ModelPart body_main;
    private final ModelPart body;
    private final ModelPart mainhead;
    private final ModelPart head;
    private final ModelPart crown;
    private final ModelPart left_arm;
    private final ModelPart right_arm;
    private final ModelPart bow;
    private final ModelPart arrow;
    private final ModelPart bowstring;
    private final ModelPart rib_1;
    private final ModelPart rib_2;
    /**
     * Kept so m_142109_ can return it; that is the part m_6973_ starts from when it resets the
     * whole tree.
     */
    private final ModelPart root;

    /**
     * Each string must match a name registered in createBodyLayer under the same parent. The
     * lookups run top-down, so a parent such as body_main or bow must be found before its
     * children. Renaming a part on one side only breaks this lookup.
     */
    public RoyalSkeletonModel(ModelPart root) {
        this.root = root;
        this.main = root.m_171324_("main");
        this.right_leg = main.m_171324_("right_leg");
        this.left_leg = main.m_171324_("left_leg");
        this.body_main = root.m_171324_("body_main");
        this.body = body_main.m_171324_("body");
        this.mainhead = body_main.m_171324_("mainhead");
        this.head = mainhead.m_171324_("head");
        this.crown = head.m_171324_("crown");
        this.left_arm = body_main.m_171324_("left_arm");
        this.right_arm = body_main.m_171324_("right_arm");
        this.bow = right_arm.m_171324_("bow");
        this.arrow = bow.m_171324_("arrow");
        this.bowstring = bow.m_171324_("bowstring");
        this.rib_1 = bow.m_171324_("rib_1");
        this.rib_2 = bow.m_171324_("rib_2");
    }

    /**
     * Child parts take their pose relative to their parent's. So body_main sits at 8.9 and
     * mainhead sits at -11.3 within it. Parts built with an empty box list, such as main,
     * body_main and rib_1, only serve as pivots for the pieces under them.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // An empty pivot at height 6 that both legs hang from, kept apart from body_main so the
        // legs can swing without moving the torso.
        PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));

        main.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(8, 64).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(24, 64).m_171488_(0.0F, 8.0F, 1.0F, 0.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(60, 45).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 6.0F, 0.0F));

        // Repeats the right leg's three boxes at x = +2 instead of -2, with m_171480_ and
        // m_171555_(false) calls around them. It also adds one more 2 by 8 by 2 box inflated by
        // 0.1.
        main.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(8, 64).m_171480_().m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(70, 37).m_171488_(-1.0F, 1.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.1F))
                .m_171514_(60, 45).m_171480_().m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                .m_171514_(24, 64).m_171480_().m_171488_(0.0F, 8.0F, 1.0F, 0.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(2.0F, 6.0F, 0.0F));

        PartDefinition body_main = partdefinition.m_171599_("body_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 8.9F, 0.0F));

        // The small offsets here, and the large opposite offsets in the children's boxes, cancel
        // out. This puts the torso geometry where it belongs while keeping the pivot near
        // body_main.
        PartDefinition body = body_main.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0355F, 0.6541F, -0.1601F));

        body.m_171599_("Body_r5_r1", CubeListBuilder.m_171558_().m_171514_(44, 25).m_171488_(1.0F, -1.6F, -1.2F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 2.2F, 4.6F, 0.0394F, -0.0568F, -0.6023F));

        body.m_171599_("Body_r6_r1", CubeListBuilder.m_171558_().m_171514_(44, 25).m_171488_(-4.0F, -1.5F, 0.0F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(4.0384F, -0.7498F, 3.7001F, -1.5314F, -0.0568F, -0.6023F));

        body.m_171599_("Body_r5_r2", CubeListBuilder.m_171558_().m_171514_(44, 25).m_171488_(-4.0F, -1.5F, 0.1F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.5384F, -2.3187F, 3.3147F, -1.5314F, -0.0568F, -0.6023F));

        body.m_171599_("Body_r4_r1", CubeListBuilder.m_171558_().m_171514_(44, 25).m_171488_(1.0F, -1.6F, -1.2F, 8.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 0.6311F, 4.2146F, 0.0394F, -0.0568F, -0.6023F));

        body.m_171599_("Body_r3_r1", CubeListBuilder.m_171558_().m_171514_(62, 9).m_171488_(-4.0F, -1.6F, -1.9F, 8.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 1.0272F, 4.1589F, 0.0394F, -0.0568F, -0.6023F));

        // Stacks six boxes over the same torso area with deformations from 0.0 to 0.25. The
        // slightly inflated copies sit just outside the base box instead of overlapping it
        // exactly.
        body.m_171599_("Body_r3_r2", CubeListBuilder.m_171558_().m_171514_(70, 25).m_171488_(-3.1F, -22.7F, -3.6F, 7.0F, 5.0F, 1.0F, new CubeDeformation(0.2F))
                .m_171514_(52, 48).m_171488_(-4.1F, -23.7F, -3.6F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.25F))
                .m_171514_(28, 48).m_171488_(-4.1F, -23.7F, -3.6F, 8.0F, 10.0F, 4.0F, new CubeDeformation(0.15F))
                .m_171514_(52, 55).m_171488_(-4.1F, -14.2F, -3.6F, 8.0F, 3.0F, 4.0F, new CubeDeformation(0.1F))
                .m_171514_(32, 72).m_171488_(-3.1F, -14.2F, -3.6F, 5.0F, 3.0F, 1.0F, new CubeDeformation(0.15F))
                .m_171514_(38, 0).m_171488_(-4.1F, -23.7F, -3.6F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.2F, 13.3081F, 1.6858F, 0.0F, 0.0F, 0.0F));

        body.m_171599_("Body_r5_r3", CubeListBuilder.m_171558_().m_171514_(44, 16).m_171488_(-3.0622F, -0.1068F, -4.0093F, 6.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.3259F, -10.7218F, 0.5266F, 0.0343F, -0.0209F, -0.1393F));

        body.m_171599_("Body_r4_r2", CubeListBuilder.m_171558_().m_171514_(0, 19).m_171488_(-8.0F, 0.097F, -0.5142F, 14.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.1F, -10.392F, 1.7864F, 0.0873F, 0.0F, 0.0F));

        PartDefinition mainhead = body_main.m_171599_("mainhead", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -11.3F, 0.0F));

        // The head is kept one level below mainhead. animateHeadLookTarget rotates mainhead, so
        // look rotation and any keyframes on head or crown act on separate parts.
        PartDefinition head = mainhead.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.001F, 0.0937F, -0.1091F));

        head.m_171599_("head_r1_r1", CubeListBuilder.m_171558_().m_171514_(0, 28).m_171488_(-4.0032F, -31.3721F, -5.5995F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.0053F, 24.572F, 1.6006F, 0.0F, -0.0033F, 0.0001F));

        // The crown is tilted by -0.1396, and its only box is tilted back by +0.1396. The crown
        // part can therefore be animated around its own pivot while its box starts level.
        PartDefinition crown = head.m_171599_("crown", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0063F, -8.6452F, 0.4039F, -0.1396F, -0.0033F, 0.0001F));

        crown.m_171599_("head_r2_r1", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171488_(-4.0032F, -35.9721F, -2.5995F, 5.0F, 4.0F, 5.0F, new CubeDeformation(-0.4F)), PartPose.m_171423_(1.5032F, 32.7278F, 4.4257F, 0.1396F, 0.0F, 0.0F));

        PartDefinition left_arm = body_main.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(4.9918F, -7.6007F, 0.0291F));

        left_arm.m_171599_("LeftArm_r2_r1", CubeListBuilder.m_171558_().m_171514_(72, 14).m_171488_(4.0521F, -22.9258F, -2.6F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.2F))
                .m_171514_(24, 72).m_171488_(4.0521F, -19.1258F, -2.6F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.05F))
                .m_171514_(0, 64).m_171480_().m_171488_(4.0521F, -22.9258F, -2.6F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.4135F, 22.0056F, 1.8932F, 0.0251F, -0.0293F, -0.1614F));

        PartDefinition right_arm = body_main.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171423_(-4.9045F, -8.4992F, -0.135F, -0.0799F, 0.0398F, 0.0152F));

        right_arm.m_171599_("RightArm_r3_r1", CubeListBuilder.m_171558_().m_171514_(64, 70).m_171488_(-6.5713F, -18.6178F, -2.8396F, 3.0F, 2.0F, 3.0F, new CubeDeformation(-0.2F))
                .m_171514_(38, 16).m_171488_(-6.5713F, -20.0178F, -2.3396F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(70, 31).m_171488_(-6.5713F, -23.0178F, -2.8396F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(16, 64).m_171488_(-6.0713F, -22.5178F, -2.3396F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.2F))
                .m_171514_(16, 74).m_171488_(-6.0713F, -15.0178F, -2.3396F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.05F))
                .m_171514_(0, 64).m_171488_(-6.0713F, -22.7178F, -2.3396F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.4399F, 22.361F, 2.1535F, 0.0312F, -0.0237F, 0.2425F));

        // The bow hangs from right_arm, so any arm motion carries the bow, arrow, string and ribs
        // with it.
        PartDefinition bow = right_arm.m_171599_("bow", CubeListBuilder.m_171558_().m_171514_(64, 62).m_171488_(-0.5F, -1.0F, -2.9F, 1.0F, 2.0F, 6.0F, new CubeDeformation(0.2F)), PartPose.m_171423_(-1.9955F, 11.1432F, -0.5861F, 0.0175F, 0.0F, 0.2269F));

        PartDefinition arrow = bow.m_171599_("arrow", CubeListBuilder.m_171558_().m_171514_(60, 25).m_171488_(0.0F, -7.0F, -2.5F, 0.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, -0.2F));

        // The same zero-width 15 by 5 plane as the arrow, turned 1.5708 (a quarter turn) about the
        // second axis. The two planes cross so the arrow keeps a visible width from either side.
        arrow.m_171599_("RightArm_r4_r1", CubeListBuilder.m_171558_().m_171514_(60, 25).m_171488_(0.0F, -7.0F, -2.5F, 0.0F, 15.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 1.5708F, 0.0F));

        bow.m_171599_("bowstring", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.5F, -0.5F, -9.0F, 1.0F, 1.0F, 18.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(0.0F, -6.9F, 0.1F));

        PartDefinition rib_1 = bow.m_171599_("rib_1", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.1F, -0.155F, -2.5726F));

        // The rib boxes run toward negative z and are rotated by -0.7854 (45 degrees). rib_2 below
        // runs toward positive z and turns by +0.7854, so the two ribs angle away from the grip in
        // opposite directions.
        rib_1.m_171599_("RightArm_r4_r2", CubeListBuilder.m_171558_().m_171514_(44, 72).m_171488_(-0.3F, -1.2F, -10.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 28).m_171488_(0.2F, -2.2F, -13.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
                .m_171514_(28, 62).m_171488_(-0.3F, -1.2F, -7.0F, 1.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.1F, -0.1F, -0.5F, -0.7854F, 0.0F, 0.0F));

        PartDefinition rib_2 = bow.m_171599_("rib_2", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.105F, 2.7274F));

        rib_2.m_171599_("RightArm_r5_r1", CubeListBuilder.m_171558_().m_171514_(52, 72).m_171488_(-0.5F, -1.45F, 7.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 44).m_171488_(0.0F, -2.45F, -0.5F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
                .m_171514_(46, 62).m_171488_(-0.5F, -1.45F, -0.5F, 1.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.3F, 0.5F, 0.7854F, 0.0F, 0.0F));
        // The 128 by 128 size must match the texture layout the integer pairs in the builder calls
        // were laid out for.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Applies m_233569_ to every part reachable from the root before any pose is written. The
        // keyframe and head calls below then start from the same state each frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // Any other entity type gets only the reset above and no further posing.
        if(entity instanceof RoyalSkeleton royalSkeleton){

            // The head tracks its look target only while m_21224_ is false. Otherwise mainhead
            // keeps the reset pose plus whatever the keyframes set.
            if(!royalSkeleton.m_21224_()){
                this.animateHeadLookTarget(netHeadYaw, headPitch);
            }

            // The six states run in this fixed order against the same parts at the same
            // ageInTicks. Where two set the same part, the later call is applied on top of the
            // earlier one.
            this.m_233381_(royalSkeleton.idleAnimationState, RoyalSkeletonAnimations.IDLE, ageInTicks);
            this.m_233381_(royalSkeleton.toIdleAnimationState, RoyalSkeletonAnimations.TO_IDLE, ageInTicks);
            this.m_233381_(royalSkeleton.prepareAnimationState, RoyalSkeletonAnimations.PREPARE, ageInTicks);
            this.m_233381_(royalSkeleton.aggressionAnimationState, RoyalSkeletonAnimations.AGGRESSION, ageInTicks);
            this.m_233381_(royalSkeleton.standDownAnimationState, RoyalSkeletonAnimations.STAND_DOWN, ageInTicks);
            this.m_233381_(royalSkeleton.crownAnimationState, RoyalSkeletonAnimations.CROWN, ageInTicks);
            // When m_5912_ is true, the legs are swung by a formula; otherwise the WALK keyframes
            // run, driven by limbSwing and limbSwingAmount.
            if(royalSkeleton.m_5912_()){
                // f damps the swing only when m_21256_ exceeds 4. For example, a m_82556_ result
                // of 0.4 gives 0.4 / 0.2 = 2, which is cubed to 8, so the legs swing one eighth as
                // far.
                boolean flag = royalSkeleton.m_21256_() > 4;
                float f = 1.0F;
                if (flag) {
                    f = (float)royalSkeleton.m_20184_().m_82556_();
                    f /= 0.2F;
                    f *= f * f;
                }

                // A small result such as 0.1 gives 0.5 cubed = 0.125, which would enlarge the
                // swing eightfold. The floor of 1 keeps the division from ever amplifying it.
                if (f < 1.0F) {
                    f = 1.0F;
                }
                // The cosine of limbSwing * 0.6662 gives a repeating swing, scaled by 1.4 and
                // limbSwingAmount. With limbSwingAmount at 0 the leg stays at 0.
                this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / f;
                // Adding PI to the cosine's argument flips its sign, so the left leg is always
                // exactly opposite the right.
                this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / f;
            } else {
                this.m_267799_(RoyalSkeletonAnimations.WALK, limbSwing, limbSwingAmount, 2.5F, 20.0F);
            }
            // The arrow and its crossed plane are shown only while the entity reports that IDLE is
            // not its current animation.
            this.arrow.f_104207_ = !royalSkeleton.isCurrentAnimation(RoyalSkeleton.IDLE);
        }
    }

    /**
     * Multiplying by PI / 180 turns degrees into radians, so a 90 degree yaw becomes about 1.5708.
     * Yaw goes to mainhead's f_104204_ and pitch to its f_104203_.
     */
    private void animateHeadLookTarget(float netHeadYaw, float headPitch) {
        this.mainhead.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.mainhead.f_104203_ = headPitch * ((float)Math.PI / 180F);
    }

    /**
     * Returns the same root passed to the constructor, so the reset in m_6973_ covers the whole
     * tree built by createBodyLayer.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
