// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** No pathfinding: heads straight for the goal point (or entity) until close enough. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private boolean active;
    @Nullable
    private Entity targetEntity;
    private double x;
    private double y;
    private double z;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * The game returns false when no path can be built, but this stub always accepts the point and
     * returns true.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        this.active = true;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        moveTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        this.targetEntity = entity;
        return true;
    }

    public void m_26573_() {
        active = false;
        targetEntity = null;
    }

    public boolean m_26571_() {
        return !active;
    }

    public void tick() {
        if (!active) {
            return;
        }
        if (targetEntity != null) {
            x = targetEntity.m_20185_();
            y = targetEntity.m_20186_();
            z = targetEntity.m_20189_();
        }
        double dx = x - mob.m_20185_(), dz = z - mob.m_20189_();
        double reach = Math.max(0.5D, mob.getBbWidth() / 2.0D);
        if (dx * dx + dz * dz <= reach * reach) {
            m_26573_();
        } else {
            mob.m_21566_().setWantedPosition(x, y, z, speed);
        }
    }
}
