/*
 * A thrown projectile that trails GOLDEN_TRAIL particles on the server and, when it hits, is
 * replaced by a RoyalBomb at the hit point. A living target first takes 0.5 damage from a source
 * built from this projectile and its owner. In m_6532_ the bomb is placed one block above a hit
 * entity, and the shooter becomes the bomb's owner only if it is a LivingEntity. The hit filter
 * removes the owner, anything the owner's m_20365_ accepts, the owner's other projectiles, its
 * allies and entities tied to the same m_269323_. It then requires the target to pass three
 * checks.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.utils.MobUtil;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkHooks;

public class RoyalBombProjectile extends ThrowableProjectile {

    public RoyalBombProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    public RoyalBombProjectile(double pX, double pY, double pZ, Level level) {
        super(RVEntityType.ROYAL_BOMB_PROJECTILE.get(), pX, pY, pZ, level);
    }

    public RoyalBombProjectile(LivingEntity pShooter, Level pLevel) {
        super(RVEntityType.ROYAL_BOMB_PROJECTILE.get(), pShooter, pLevel);
    }

    /**
     * Empty, so no synched data is defined here.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(RVParticleTypes.GOLDEN_TRAIL.get(), this.m_20185_(), this.m_20186_() + 0.5D, this.m_20189_(), 1, 0.1D, 0.1D, 0.1D, 0.1D);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        if (pResult.m_82443_() instanceof LivingEntity livingEntity) {
            // Only LivingEntity targets take the 0.5 damage; the bomb itself is spawned in
            // m_6532_.
            livingEntity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), 0.5F);
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);

        Entity owner = this.m_19749_();
        // A non-living owner, or no owner, gives a bomb with a null owner.
        LivingEntity livingOwner = owner instanceof LivingEntity ? (LivingEntity)owner : null;
        Vec3 vec3 = pResult.m_82450_();

        // Raise the bomb above an entity that was hit
        if (pResult instanceof EntityHitResult) {
            // Entity hits add 1.0 to y, so a hit at y 64.3 places the bomb at 65.3; block hits
            // keep the hit location as it is.
            vec3 = vec3.m_82520_(0.0D, 1.0D, 0.0D);
        }

        // The bomb is added only on the server, while m_146870_ runs on both sides.
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7967_(new RoyalBomb(this.m_9236_(), vec3, livingOwner));
        }
        this.m_146870_();
    }

    @Override
    protected boolean m_5603_(Entity pEntity) {
        // The checks run in order and the first match returns false; with no owner they are all
        // skipped.
        if (this.m_19749_() != null) {
            if (pEntity == this.m_19749_()) {
                return false;
            } else if (this.m_19749_().m_20365_(pEntity)) {
                return false;
            } else if (pEntity instanceof Projectile projectile && projectile.m_19749_() == this.m_19749_()) {
                return false;
            } else if (MobUtil.areAllies(pEntity, this.m_19749_())) {
                return false;
            } else if (pEntity instanceof PartEntity<?> partEntity && partEntity.getParent() == pEntity) {
                return false;
            } else {
                // When the owner is an OwnableEntity, another ownable with the same m_269323_
                // result is excluded, as is that result itself. The test compares identity, so two
                // null results count as the same.
                if (this.m_19749_() instanceof OwnableEntity owned) {
                    if (pEntity instanceof OwnableEntity otherOwned) {
                        if (owned.m_269323_() == otherOwned.m_269323_()) {
                            return false;
                        }
                    } else if (owned.m_269323_() == pEntity) {
                        return false;
                    }
                }
            }
        }
        // With or without an owner, all three checks on pEntity must pass.
        return !pEntity.m_5833_() && pEntity.m_6084_() && pEntity.m_6087_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet, so clients can build this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
