/*
 * The projectile flies as a throwable item. When it hits something, the server sends particle
 * bursts at the owner's old and new spots, moves the owner to the hit point, and plays a splash
 * particle and a sound there. The pearl is then discarded on both sides. The spawn packet lets
 * clients build this entity type.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.EndSplashParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.init.RVSounds;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * Thrown like an ender pearl: where it lands, its thrower arrives with the royal enderman's
 * teleport burst.
 */
public class ThrownRoyalEnderPearl extends ThrowableItemProjectile {

    /**
     * This constructor takes only the type and level and sets no owner.
     */
    public ThrownRoyalEnderPearl(EntityType<? extends ThrownRoyalEnderPearl> type, Level level) {
        super(type, level);
    }

    public ThrownRoyalEnderPearl(Level level, LivingEntity shooter) {
        // The thrower becomes the owner, and the pearl starts at the thrower's position.
        super(RVEntityType.ROYAL_ENDER_PEARL.get(), shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return RVItems.ROYAL_ENDER_PEARL.get();
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // The owner can be null if the thrower is gone or unloaded; in that case nobody is moved.
        Entity owner = this.m_19749_();
        // Only the server moves the thrower; both sides discard the pearl.
        if (this.m_9236_() instanceof ServerLevel serverLevel && owner != null && owner.m_6084_() && owner.m_9236_() == serverLevel) {
            // This first burst marks the departure point, because the owner has not moved yet.
            poof(serverLevel, owner);
            owner.m_6021_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            // After the teleport, the same call marks the arrival point.
            poof(serverLevel, owner);
            // The call spawns one splash particle half a block above the owner's feet, with no
            // spread and no speed.
            serverLevel.m_8767_(new EndSplashParticleOption(4f, 2), owner.m_20185_(), owner.m_20186_() + 0.5, owner.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
            serverLevel.m_6263_(null, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), RVSounds.END_SPLASH.get(), owner.m_5720_(), 1.0F, 1.0F);
        }
        // The pearl is discarded even when the owner was not moved.
        this.m_146870_();
    }

    private static void poof(ServerLevel level, Entity entity) {
        // Twenty particles, each started ten times its own velocity back so they drift toward the
        // entity.
        for (int i = 0; i < 20; ++i) {
            // A Gaussian value scaled by 0.02 gives a small velocity, usually within about ±0.02
            // per tick.
            double d0 = level.m_213780_().m_188583_() * 0.02D;
            double d1 = level.m_213780_().m_188583_() * 0.02D;
            double d2 = level.m_213780_().m_188583_() * 0.02D;
            double offset = 10.0D;
            // With a count of 0, d0, d1 and d2 act as the particle's velocity. For example, d0 =
            // 0.02 starts the particle 0.2 back along x, and it moves +0.02 per tick toward the
            // entity.
            level.m_8767_(RVParticleTypes.END_POOF.get(), entity.m_20165_(1.0D) - d0 * offset, entity.m_20187_() - d1 * offset, entity.m_20262_(1.0D) - d2 * offset, 0, d0, d1, d2, 1.0D);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Modded entities need this packet so the client builds the pearl from the entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
