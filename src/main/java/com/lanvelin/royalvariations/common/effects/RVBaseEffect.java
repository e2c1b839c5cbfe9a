/*
 * Gives the mod's effects a shared MobEffect subclass whose tick hooks only act for TIME_BOMB:
 * that effect plays a ticking sound at the affected entity every 21 ticks. Every other effect
 * reports ready on each tick, but its tick hook does nothing.
 */
package com.lanvelin.royalvariations.common.effects;

import com.lanvelin.royalvariations.init.RVSounds;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class RVBaseEffect extends MobEffect
{
    public RVBaseEffect(MobEffectCategory typeIn, int liquidColorIn)
    {
        super(typeIn, liquidColorIn);
    }

    //applyEffectTick()
    public void m_6742_(LivingEntity effected, int amplify)
    {
        Level world = effected.m_9236_();
        // The identity check against TIME_BOMB.get() works because the RegistryObject holds the
        // single instance its supplier built.
        if (effected.m_6084_() && this == RVEffects.TIME_BOMB.get())
        {
            // Volume is 2; pitch is 1.0 plus a tenth of a value drawn from the level's random
            // source with bounds 3 and 5, so a 4 gives a pitch of 1.4.
            world.m_6263_(null, effected.m_20185_(), effected.m_20186_(), effected.m_20189_(), RVSounds.TIMER_TICKING.get(), effected.m_5720_(), 2, 1.0F + (world.m_213780_().m_216332_(3, 5)) * 0.1F);
        }
    }

    //isReady()
    public boolean m_6584_(int tick, int amplify)
    {
        if (this == RVEffects.TIME_BOMB.get())
        {
            // Only positive multiples of 21 pass, so 42 and 21 fire while 20 and 0 do not.
            return tick > 0 && tick % 21 == 0;
        }
        return true;
    }
}
