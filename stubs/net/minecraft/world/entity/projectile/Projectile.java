// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity owner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (owner == null && ownerUUID != null && m_9236_() instanceof ServerLevel serverLevel) {
            owner = serverLevel.m_8791_(ownerUUID);
        }
        return owner;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the owner is saved here, while the game also saves whether the projectile has left
        // its owner.
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) {
            ownerUUID = tag.m_128342_("Owner");
        }
    }

    @Override
    public void m_8119_() {
        // The owner is not hit until the projectile has left the owner's box once.
        if (!leftOwner) {
            Entity o = m_19749_();
            leftOwner = o == null || !o.m_20191_().intersects(m_20191_().inflate(1.0D, 1.0D, 1.0D));
        }
        super.m_8119_();
    }

    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).m_82541_();
        double spread = 0.0075D * inaccuracy;
        Vec3 motion = dir.m_82520_(f_19796_.m_188583_() * spread, f_19796_.m_188583_() * spread, f_19796_.m_188583_() * spread).scale(velocity);
        m_20256_(motion);
        m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180D / Math.PI)));
        m_146926_((float) (Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)) * (180D / Math.PI)));
    }

    // Shoots along the shooter's look direction (degrees), adding the shooter's horizontal motion.
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double rx = Math.toRadians(xRot);
        double ry = Math.toRadians(yRot);
        double rxr = Math.toRadians(xRot + roll);
        m_6686_(-Math.sin(ry) * Math.cos(rx), -Math.sin(rxr), Math.cos(ry) * Math.cos(rx), velocity, inaccuracy);
        Vec3 push = shooter.m_20184_();
        // The shooter's vertical motion is never added here, while the game's projectile adds it
        // when the shooter is off the ground.
        m_20256_(m_20184_().m_82520_(push.f_82479_, 0.0D, push.f_82481_));
    }

    protected boolean m_5603_(Entity target) {
        if (target == this || target.m_5833_() || !target.m_6084_() || !target.m_6087_()) {
            return false;
        }
        Entity o = m_19749_();
        return o == null || leftOwner || target != o;
    }

    protected void m_6532_(HitResult result) {
        // Block hits are dropped here, while the game's projectile passes them to its block-hit
        // handler.
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }

    // One step along the motion: moves (stopping at the ground) and returns the first entity crossed,
    // a block hit when the move collided, or null.
    protected HitResult moveAndFindHit() {
        Vec3 from = m_20182_();
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 to = m_20182_();
        EntityHitResult entityHit = ProjectileUtil.findEntityHit(this, from, to, this::m_5603_);
        if (entityHit != null) {
            return entityHit;
        }
        if (m_20096_() || f_19862_ || f_19863_) {
            return new BlockHitResult(to, Direction.UP, m_20183_(), false);
        }
        return null;
    }
}
