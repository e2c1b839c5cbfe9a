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

    /**
     * The target's exposure: the share of points spread evenly across its box from which the centre
     * is reached with no solid block between them.
     */
    public static float m_46064_(Vec3 centre, Entity entity) {
        AABB box = entity.m_20191_();
        // At most half a block apart on each axis, both faces included.
        int nx = Math.max(1, (int) Math.ceil((box.maxX - box.minX) * 2.0D));
        int ny = Math.max(1, (int) Math.ceil((box.maxY - box.minY) * 2.0D));
        int nz = Math.max(1, (int) Math.ceil((box.maxZ - box.minZ) * 2.0D));
        int clear = 0;
        for (int i = 0; i <= nx; i++) {
            for (int j = 0; j <= ny; j++) {
                for (int k = 0; k <= nz; k++) {
                    Vec3 point = new Vec3(box.minX + (box.maxX - box.minX) * i / nx, box.minY + (box.maxY - box.minY) * j / ny, box.minZ + (box.maxZ - box.minZ) * k / nz);
                    if (entity.m_9236_().clearBetween(point, centre)) {
                        clear++;
                    }
                }
            }
        }
        return (float) clear / ((nx + 1) * (ny + 1) * (nz + 1));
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
