/*
 * Chooses a target for the mob from entities of the given class within a box around it. The
 * nearest candidate that is not an ally, is within 16 by the lambda's check and has PRESSING_GAZE
 * is taken. Unlike ChosenVictimGoal, it keeps the inherited start check and has no
 * notMonsterOrAnimal filter.
 */
package com.lanvelin.royalvariations.common.entities.ai;

import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.utils.MobUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.phys.AABB;

public class GazeGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
{
    public GazeGoal(Mob mob, Class<T> entityClass)
    {
        // Defaults to neither mustSee nor mustReach.
        this(mob, entityClass, false, false);
    }


    public GazeGoal(Mob mob, Class<T> entityClass, boolean mustSee, boolean mustReach)
    {
        // The int argument is 10 here, against 1 in ChosenVictimGoal. Monsters and animals with
        // PRESSING_GAZE still qualify.
        super(mob, entityClass, 10, mustSee, mustReach, (target) -> 
        {
            return !MobUtil.areAllies(mob, target) && target.m_20270_(mob) <= 16F && target.m_21023_(RVEffects.PRESSING_GAZE.get());
        });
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
        // The box ignores the distance argument and grows by a fixed 20, wider than the 16 limit
        // in the lambda.
        return this.f_26135_.m_20191_().m_82400_(20D);
    }

    // Picks the nearest entity in the search area that matches the target conditions.
    protected void m_26073_()
    {
        // This overwrites f_26050_ with the nearest entity that matches f_26051_, measured from
        // the mob's m_20185_, m_20188_ and m_20189_ point.
        this.f_26050_ = this.f_26135_.m_9236_().m_45982_(this.f_26135_.m_9236_().m_45976_(this.f_26048_, this.m_7255_(this.m_7623_())), this.f_26051_, this.f_26135_, this.f_26135_.m_20185_(), this.f_26135_.m_20188_(), this.f_26135_.m_20189_());
    }
}
