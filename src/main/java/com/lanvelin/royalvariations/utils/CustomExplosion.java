package com.lanvelin.royalvariations.utils;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An explosion that breaks no blocks and goes off as soon as it is made: every entity within the
 * radius is handed to explodeHurt with a damage that falls off with distance and exposure.
 * Callers override explodeHurt to decide what the blast does to each target.
 */
public class CustomExplosion {
    public CustomExplosion(Level level, @Nullable Entity source, DamageSource damageSource, double x, double y, double z, float radius, float damage) {
        // Only the server applies the blast.
        if (!level.f_46443_) {
            explode(level, damageSource, x, y, z, radius, damage);
        }
    }

    private void explode(Level level, DamageSource damageSource, double x, double y, double z, float radius, float damage) {
        AABB area = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (Entity target : level.m_6443_(Entity.class, area, Entity::m_6084_)) {
            double distance = target.m_20182_().m_82492_(x, y, z).m_82553_();
            if (distance <= radius) {
                // The share of the target that the blast reaches past solid blocks.
                double seen = Explosion.m_46064_(new Vec3(x, y, z), target);
                double impact = (1.0D - distance / radius) * seen;
                explodeHurt(target, damageSource, x, y, z, seen, (float) (damage * impact));
            }
        }
    }

    /**
     * Hurts the target by actualDamage and pushes it away from the centre, harder the closer it
     * stood.
     */
    public void explodeHurt(Entity target, DamageSource damageSource, double x, double y, double z, double seen, float actualDamage) {
        target.m_6469_(damageSource, actualDamage);
        Vec3 away = target.m_20182_().m_82492_(x, y, z);
        if (away.m_82553_() > 1.0E-4D) {
            double push = actualDamage > 0 ? Math.min(1.0D, actualDamage * 0.1D) * seen : 0.0D;
            Vec3 direction = away.m_82541_();
            target.m_20256_(target.m_20184_().m_82520_(direction.f_82479_ * push, direction.f_82480_ * push, direction.f_82481_ * push));
        }
    }
}
