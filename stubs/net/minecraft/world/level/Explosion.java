// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

// Blocks are not broken here: entities within twice the power take damage falling off linearly with
// distance and are pushed away from the centre.
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float power;

    public Explosion(Level level, Entity source, double x, double y, double z, float power) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
    }

    public void explode() {
        double reach = power * 2.0D;
        Vec3 centre = new Vec3(x, y, z);
        AABB box = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
        for (Entity e : level.m_6443_(Entity.class, box, Entity::m_6084_)) {
            double dist = e.m_20182_().distanceTo(centre);
            if (dist > reach) {
                continue;
            }
            double impact = 1.0D - dist / reach;
            e.m_6469_(level.m_269111_().m_269036_(source, source), (float) (impact * reach * 4.0D + 1.0D));
            Vec3 away = dist > 1.0E-4D ? e.m_20182_().subtract(centre).m_82541_().scale(impact) : Vec3.f_82478_;
            e.m_20256_(e.m_20184_().add(away));
        }
    }
}
