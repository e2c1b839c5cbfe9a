/*
 * Defines two fixed keyframe animations for a model part named spectralanvil, built once when the
 * class loads and shared as static constants. Each is put together with
 * AnimationDefinition.Builder by chaining AnimationChannels, each a time-ordered Keyframe array
 * using the same interpolation field, and is finished by m_232282_. Every channel in both
 * definitions is keyed to that one part name, so the name has to match a part of whatever model
 * plays them.
 */
package com.lanvelin.royalvariations.client.render.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class SpectralAnvilAnimations {

	/**
	 * SPAWN lasts 0.5 and has three channels. The first steps y through 0, -90, -180, -270 and
	 * -360 at every 0.125, so its end value is one full turn from its start. The second rises from
	 * y 2 to 3 at 0.25 and drops to 0 at 0.5. The third grows evenly on all axes from 0.4 to 1.0.
	 */
	public static final AnimationDefinition SPAWN = AnimationDefinition.Builder.m_232275_(0.5F).m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.125F, KeyframeAnimations.m_253186_(0.0F, -90.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, -180.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.375F, KeyframeAnimations.m_253186_(0.0F, -270.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5F, KeyframeAnimations.m_253186_(0.0F, -360.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)})).m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 2.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 3.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)})).m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.4000000059604645D, 0.4000000059604645D, 0.4000000059604645D), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)})).m_232282_();
	/**
	 * FALL lasts 0.25 and, unlike SPAWN, also calls m_232274_ on the builder. Its first channel
	 * stays at zero and its second holds y at 1.5, so only the third changes: it goes from (0.9,
	 * 1.2, 1.0) to (0.91, 1.17, 1.0) at 0.125 and back, ending where it began.
	 */
	public static final AnimationDefinition FALL = AnimationDefinition.Builder.m_232275_(0.25F).m_232274_().m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.25F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)})).m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 1.5F, 0.0F), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.25F, KeyframeAnimations.m_253126_(0.0F, 1.5F, 0.0F), AnimationChannel.Interpolations.f_232230_)})).m_232279_("spectralanvil", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.8999999761581421D, 1.2000000476837158D, 1.0D), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.125F, KeyframeAnimations.m_253004_(0.9100000262260437D, 1.1699999570846558D, 1.0D), AnimationChannel.Interpolations.f_232230_), new Keyframe(0.25F, KeyframeAnimations.m_253004_(0.8999999761581421D, 1.2000000476837158D, 1.0D), AnimationChannel.Interpolations.f_232230_)})).m_232282_();
}
