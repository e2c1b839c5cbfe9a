// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Targets whoever last hurt the mob; with alertOthers, nearby mobs of its class join in. */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;
    private boolean alertSameType;
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = f_26135_.getLastHurtByMob();
        if (attacker == null || f_26135_.getLastHurtByMobTimestamp() == timestamp) {
            return false;
        }
        for (Class<?> type : toIgnoreDamage) {
            if (type.isInstance(attacker)) {
                return false;
            }
        }
        return TargetingConditions.m_148352_().m_148355_().m_26885_(f_26135_, attacker);
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = f_26135_.getLastHurtByMob();
        f_26135_.m_6710_(attacker);
        targetMob = attacker;
        // The game's goal raises the unseen-target memory to 300 ticks here, but this stub keeps
        // the fixed 60 from TargetGoal.
        timestamp = f_26135_.getLastHurtByMobTimestamp();
        if (alertSameType) {
            // The game's goal also skips tamed mobs whose owner differs from this mob's owner, but
            // this stub alerts them too.
            List<? extends Mob> others = f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().inflate(m_7623_(), 10.0D, m_7623_()), m -> m != f_26135_ && m.m_5448_() == null && !m.m_7307_(attacker));
            for (Mob other : others) {
                boolean ignored = false;
                for (Class<?> type : toIgnoreAlert) {
                    ignored |= type.isInstance(other);
                }
                if (!ignored) {
                    other.m_6710_(attacker);
                }
            }
        }
        super.m_8056_();
    }
}
