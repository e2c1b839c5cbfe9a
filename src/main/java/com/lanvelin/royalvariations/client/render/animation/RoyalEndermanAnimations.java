package com.lanvelin.royalvariations.client.render.animation;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Animation data is art: each definition here is a blank placeholder with its length and no
 * channels, so playing it leaves the model's pose as it is.
 */
public class RoyalEndermanAnimations {
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(3.0F).m_232274_().m_232282_();
    public static final AnimationDefinition TO_IDLE = AnimationDefinition.Builder.m_232275_(0.25F).m_232282_();
    public static final AnimationDefinition CROWN = AnimationDefinition.Builder.m_232275_(3.0F).m_232274_().m_232282_();
    public static final AnimationDefinition TREMOR = AnimationDefinition.Builder.m_232275_(1.0F).m_232282_();
    public static final AnimationDefinition BLINK = AnimationDefinition.Builder.m_232275_(0.25F).m_232282_();
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.75F).m_232282_();
    public static final AnimationDefinition BLESS = AnimationDefinition.Builder.m_232275_(0.7083F).m_232282_();
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_().m_232282_();
    public static final AnimationDefinition AGGRESSION = AnimationDefinition.Builder.m_232275_(0.75F).m_232274_().m_232282_();
}
