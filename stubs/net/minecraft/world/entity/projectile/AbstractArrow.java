// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean f_36703_;
    private double baseDamage = 2.0D;
    private int knockback;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
        setOwner(shooter);
    }

    /**
     * Registers no synced data, unlike the game's arrow.
     */
    @Override
    protected void m_8097_() {
    }

    public void m_36781_(double damage) {
        this.baseDamage = damage;
    }

    public void m_36735_(int knockback) {
        this.knockback = knockback;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("inGround", f_36703_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36703_ = tag.m_128471_("inGround");
    }

    // Flies with gravity until it sticks in the ground or hits an entity.
    @Override
    public void m_8119_() {
        super.m_8119_();
        // A stuck arrow does nothing more here, while the game's arrow keeps counting its life and
        // is removed after 1200 ticks in the ground.
        if (f_36703_) {
            return;
        }
        HitResult hit = moveAndFindHit();
        if (hit != null) {
            m_6532_(hit);
            if (hit.m_6662_() == HitResult.Type.BLOCK) {
                f_36703_ = true;
                m_20256_(Vec3.f_82478_);
                return;
            }
        }
        m_20256_(m_20184_().scale(0.99D).m_82520_(0.0D, -0.05D, 0.0D));
    }

    // Damage grows with speed; a living target is pushed along the flight and gets the post-hurt effects.
    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Vec3 motion = m_20184_();
        // There is no random extra damage for a critical shot here, unlike the game's arrow.
        int damage = (int) Math.ceil(Math.min(motion.m_82553_() * baseDamage, Integer.MAX_VALUE));
        if (target.m_6469_(m_269291_().m_269390_(this, m_19749_()), damage)) {
            if (target instanceof LivingEntity living) {
                if (knockback > 0) {
                    Vec3 push = new Vec3(motion.f_82479_, 0.0D, motion.f_82481_).m_82541_().scale(knockback * 0.6D);
                    living.m_20256_(living.m_20184_().m_82520_(push.f_82479_, 0.1D, push.f_82481_));
                }
                m_7761_(living);
            }
            m_146870_();
        } else {
            m_20256_(motion.scale(-0.1D));
        }
    }

    protected void m_7761_(LivingEntity target) {
    }

    protected abstract ItemStack m_7941_();
}
