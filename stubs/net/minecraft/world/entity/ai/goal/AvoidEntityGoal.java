// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Runs 8 blocks straight away from the nearest seen entity of a class within maxDist. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        toAvoid = null;
        double best = maxDist * maxDist;
        for (T e : mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().inflate(maxDist, 3.0D, maxDist), e -> e.m_6084_() && mob.m_142582_(e))) {
            if (mob.m_20280_(e) <= best) {
                best = mob.m_20280_(e);
                toAvoid = e;
            }
        }
        return toAvoid != null;
    }

    @Override
    public boolean m_8045_() {
        return !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        double dx = mob.m_20185_() - toAvoid.m_20185_(), dz = mob.m_20189_() - toAvoid.m_20189_();
        double len = Math.max(1.0E-4D, Math.sqrt(dx * dx + dz * dz));
        // Sprint or walk is picked once, at the start, whereas the game picks again each tick as
        // the distance changes.
        double speed = mob.m_20280_(toAvoid) < 49.0D ? sprintSpeedModifier : walkSpeedModifier;
        // Unlike the game, there is no reachability check, since the game seeks a random reachable
        // spot away from the threat and will not start without one.
        mob.m_21573_().moveTo(mob.m_20185_() + dx / len * 8.0D, mob.m_20186_(), mob.m_20189_() + dz / len * 8.0D, speed);
    }

    @Override
    public void m_8041_() {
        toAvoid = null;
    }
}
