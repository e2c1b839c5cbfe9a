/*
 * Picks a victim for the mob among nearby entities of the given class that are not its allies,
 * pass MobUtil.notMonsterOrAnimal, are within 16 by the lambda's distance check and carry
 * CHOSEN_VICTIM. The start check refreshes the candidate, then succeeds only when the candidate's
 * f_19797_ is a multiple of 40. On that success it gives the mob UNDEAD_RUSH at the victim's
 * amplifier.
 */
package com.lanvelin.royalvariations.common.entities.ai;

import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.utils.MobUtil;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class ChosenVictimGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
{
    public ChosenVictimGoal(Mob mob, Class<T> entityClass)
    {
        // Defaults to mustSee true and mustReach false.
        this(mob, entityClass, true, false);
    }


    public ChosenVictimGoal(Mob mob, Class<T> entityClass, boolean mustSee, boolean mustReach)
    {
        super(mob, entityClass, 1, mustSee, mustReach, (target) -> 
        {
            return !MobUtil.areAllies(mob, target) && MobUtil.notMonsterOrAnimal(target) && target.m_20270_(mob) <= 16F && target.m_21023_(RVEffects.CHOSEN_VICTIM.get());
        });
    }

    // Update the target before checking if we can use this goal.
    @Override
    public boolean m_8036_()
    {
        this.m_26073_();
        // The modulo gate means a found victim starts the goal only on some checks: f_19797_ 80
        // passes (80 % 40 = 0), but 81 fails, and the method returns false.
        if(this.f_26050_ != null && this.f_26050_.f_19797_ % 40 == 0)
        {
            MobEffectInstance instance = this.f_26050_.m_21124_(RVEffects.CHOSEN_VICTIM.get());
            // The lookup can return null, and then no rush is applied and the goal does not start.
            if(instance != null)
            {
                // The rush lasts 60 and copies the victim's amplifier, so a stronger CHOSEN_VICTIM
                // gives a stronger rush. The two false flags are the ambient and visible
                // arguments.
                this.f_26135_.m_7292_(new MobEffectInstance(RVEffects.UNDEAD_RUSH.get(), 60, instance.m_19564_(), false, false));
                return true;
            }
        }
        
        return false;
    }

    // Stop targeting dead entities
    @Override
    public boolean m_8045_()
    {
        if(this.f_26135_.m_5448_() != null && this.f_26135_.m_5448_().m_21224_())
        {
            return false;
        }
        return super.m_8045_();
    }

    // Also check above and below us for entities
    protected AABB m_7255_(double distance)
    {
        // The distance argument is ignored. The box is the mob's box grown by 20 on every axis,
        // and the lambda's 16 limit then trims the list.
        return this.f_26135_.m_20191_().m_82400_(20D);
    }

    // Picks the nearest entity in the search area that matches the target conditions.
    protected void m_26073_()
    {
        // This overwrites f_26050_ on every call, and m_8036_ reads it straight after.
        this.f_26050_ = this.f_26135_.m_9236_().m_45982_(this.f_26135_.m_9236_().m_45976_(this.f_26048_, this.m_7255_(this.m_7623_())), this.f_26051_, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());
    }
}
