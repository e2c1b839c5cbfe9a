// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        setOwner(shooter);
    }

    // Flies with drag and gravity; the first entity or ground reached is hit.
    @Override
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = moveAndFindHit();
        if (hit != null) {
            m_6532_(hit);
        }
        m_20256_(m_20184_().scale(0.99D).m_82520_(0.0D, -0.03D, 0.0D));
    }
}
