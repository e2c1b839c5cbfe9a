/*
 * Builds the block-shaped mesh for the RoyalBomb projectile and plays a keyframed detonation
 * animation on it. createBodyLayer describes a root part, "royalbomb", holding a cube body, a band
 * and a top stack, plus two child parts, "flicker" and "flicker_2", that copy parts of that
 * geometry. The constructor expects a root baked from that layer, because it fetches children by
 * the same name strings. On each frame m_6973_ first resets every part's pose. Then, for RoyalBomb
 * entities only, it drives DETONATE from the entity's startAnimationState using the age-in-ticks
 * clock.
 */
package com.lanvelin.royalvariations.client.render.model;

import com.lanvelin.royalvariations.common.entities.projectile.RoyalBomb;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * Generic over any Entity, so one model instance can be handed non-bomb entities. Those get only
 * the pose reset in m_6973_, never the animation.
 */
public class RoyalBombModel<T extends Entity> extends HierarchicalModel<T> {
	/**
	 * Root of the baked hierarchy. m_142109_ returns it, and the parent class renders and animates
	 * everything beneath it from there.
	 */
	private final ModelPart root;
	/**
	 * The main bomb part. The "flicker" and "flicker_2" parts are fetched from under it, so their
	 * pivots are offsets in its space.
	 */
	private final ModelPart royalbomb;
	/**
	 * Child of royalbomb whose cubes sit exactly over royalbomb's top stack when at rest.
	 */
	private final ModelPart flicker_2;
	/**
	 * Child of royalbomb whose cubes sit exactly over royalbomb's body and band when at rest.
	 */
	private final ModelPart flicker;

	/**
	 * The root must contain "royalbomb" with "flicker_2" and "flicker" beneath it. These are the
	 * names createBodyLayer declares; a root baked from any other layer would lack them.
	 */
	public RoyalBombModel(ModelPart root) {
		this.root = root;
		// Every lookup goes by string, so renaming a part in createBodyLayer also means changing
		// it here and in each DETONATE channel that targets it.
		this.royalbomb = root.m_171324_("royalbomb");
		this.flicker_2 = royalbomb.m_171324_("flicker_2");
		this.flicker = royalbomb.m_171324_("flicker");
	}

	/**
	 * Static, so it can be registered as a layer before any model instance exists. The texture is
	 * a 64x64 atlas, and each cube takes its faces from the UV origin set just before it.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Everything below is attached under this root part definition of the mesh.
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot at y 21.5 puts the body cube, spanning -5.5 to 2.5, at model y -5.5+21.5 = 16
		// to 2.5+21.5 = 24. The 8x1x8 band at y -1.5 shares the body's 8x8 footprint, so its 0.13
		// inflation pushes its side faces just outside the body's instead of onto the same planes.
		// The 2x4x2 piece spans y -9.5 to -5.5 and so rests on the body's top face. The two 1x2x2
		// pieces at x 1 and x -2 flank it on either side.
		PartDefinition royalbomb = partdefinition.m_171599_("royalbomb", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, -5.5F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 32).m_171488_(-4.0F, -1.5F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.13F)).m_171514_(32, 15).m_171488_(-1.0F, -9.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 29).m_171488_(1.0F, -8.5F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 21).m_171488_(-2.0F, -8.5F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.5F, 0.0F));

		// The pivot at -7.5 sits in the middle of the top stack. The 2x4x2 cube spans -7.5-2 =
		// -9.5 to -7.5+2 = -5.5, matching royalbomb's own top piece. The side pieces likewise land
		// at -8.5 to -6.5. Scaling therefore grows and shrinks this copy about its own centre. Its
		// UV origins differ from the originals, so the copy can carry a separate texture region.
		royalbomb.m_171599_("flicker_2", CubeListBuilder.m_171558_().m_171514_(32, 9).m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 25).m_171488_(1.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(32, 33).m_171488_(-2.0F, -1.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.5F, 0.0F));

		// With the pivot at (0.375, -1.375), the body cube's x range -4.375..3.625 maps to -4..4,
		// and its y range -4.125..3.875 maps to -5.5..2.5. The band's y -0.125 maps to -1.5. Both
		// therefore coincide with royalbomb's body and band. The pivot is 0.375 off centre in x
		// and 0.125 off in y, so scaling also nudges the copy slightly sideways and vertically.
		royalbomb.m_171599_("flicker", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.375F, -0.125F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.13F)).m_171514_(0, 0).m_171488_(-4.375F, -4.125F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.375F, -1.375F, 0.0F));

		// The 64, 64 here must match the real texture size, or the UV origins set above would
		// sample the wrong texels.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Of the parameters, only the entity and pAgeInTicks are read. Limb swing and head angles have
	 * no effect on this model.
	 */
	@Override
	public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
		// Keyframe animation adds its offsets onto each part's current pose. Without this reset of
		// every part under the root, the previous frame's offsets would pile up on top of the new
		// ones.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The animation state belongs to the RoyalBomb entity, so whether and from when DETONATE
		// plays is decided there. pAgeInTicks is the clock it is sampled against.
		if (pEntity instanceof RoyalBomb royalBomb) m_233381_(royalBomb.startAnimationState, DETONATE, pAgeInTicks);
	}

	/**
	 * Used both by the rendering in the parent class and by the pose reset in m_6973_.
	 */
	@Override
	public ModelPart m_142109_() {
		// Returns the whole baked hierarchy, not just royalbomb, so the reset in m_6973_ reaches
		// every part.
		return this.root;
	}

	/**
	 * Public and static, so code outside this model can refer to the same definition without a
	 * model instance.
	 */
	public static final AnimationDefinition DETONATE;

	static {
		// The length is 2.0833 and the channels are attached by part name, so each name must match
		// one declared in createBodyLayer. Every part gets three channels, one per target.
		// Keyframes mostly fall a quarter second apart (0.2917, 0.5417, 0.7917 …) and tighten to
		// about 0.08 near the end. On royalbomb, the first channel swings between signed triples
		// of up to about 13 and returns to 0,0,0 at 2.0833. The second varies only its middle
		// value, between 0.4 and 2.2. The third grows from 1.0 to 1.2 by 1.9167, holds 1.5 from
		// 2.0 to 2.0417, then drops back to 1.0. On flicker and flicker_2, the first two channels
		// hold zero at every keyframe. Only the third channel changes, alternating 0.9 with 1.1 on
		// flicker and 0.9 with 1.2 on flicker_2.
		DETONATE = AnimationDefinition.Builder.m_232275_(2.0833F).m_232274_()
				.m_232279_("royalbomb", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253186_(4.0672F, -1.8593F, -4.9962F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253186_(-5.1024F, 1.9945F, 4.7321F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253186_(11.2173F, 2.3384F, 7.4622F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253186_(-8.1004F, 6.9134F, -6.0665F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253186_(11.7271F, 5.6169F, -5.9486F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253186_(-13.2382F, -4.3189F, 5.9314F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253186_(5.1704F, 0.3697F, 8.9732F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253186_(-10.3838F, 1.0478F, -7.8327F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253186_(8.012F, 9.8883F, -9.0156F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253186_(-8.2488F, -4.5759F, 5.9803F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253186_(5.2249F, -5.044F, 6.1402F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("royalbomb", new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253126_(0.0F, 0.4F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 1.3F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253126_(0.0F, 0.6F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, 1.9F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253126_(0.0F, 1.3F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 1.7F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.0F, 1.1F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253126_(0.0F, 2.2F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.0F, 0.4F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253126_(0.0F, 1.9F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 1.9F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("royalbomb", new AnimationChannel(AnimationChannel.Targets.f_232252_,
						new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0F, KeyframeAnimations.m_253004_(1.5D, 1.5D, 1.5D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0417F, KeyframeAnimations.m_253004_(1.5D, 1.5D, 1.5D), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker", new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker", new AnimationChannel(AnimationChannel.Targets.f_232252_,
						new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253004_(1.1F, 1.1F, 1.1F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker_2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker_2", new AnimationChannel(AnimationChannel.Targets.f_232250_,
						new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232279_("flicker_2", new AnimationChannel(AnimationChannel.Targets.f_232252_,
						new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5417F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.0417F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.25F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.4167F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.5417F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.6667F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.75F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.8333F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(1.9167F, KeyframeAnimations.m_253004_(1.2F, 1.2F, 1.2F), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(2.0833F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232282_();
	}
}
