// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    // The first entity the mover would cross this tick along its motion, else a miss at the end point.
    public static HitResult m_278158_(Entity mover, Predicate<Entity> filter) {
        Vec3 from = mover.m_20182_();
        Vec3 to = from.add(mover.m_20184_());
        EntityHitResult hit = findEntityHit(mover, from, to, filter);
        return hit != null ? hit : BlockHitResult.miss(to, Direction.UP, mover.m_20183_());
    }

    // Nearest entity whose box (grown by 0.3) the segment from..to crosses, or that holds the mover.
    public static EntityHitResult findEntityHit(Entity mover, Vec3 from, Vec3 to, Predicate<Entity> filter) {
        AABB sweep = new AABB(from.f_82479_, from.f_82480_, from.f_82481_, to.f_82479_, to.f_82480_, to.f_82481_).m_82400_(2.0D);
        EntityHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : mover.m_9236_().m_6443_(Entity.class, sweep, x -> x != mover && filter.test(x))) {
            AABB box = e.m_20191_().inflate(0.3D, 0.3D, 0.3D);
            Optional<Vec3> at = box.contains(from) ? Optional.of(from) : box.clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < bestDist) {
                bestDist = from.distanceToSqr(at.get());
                best = new EntityHitResult(e, at.get());
            }
        }
        return best;
    }
}
