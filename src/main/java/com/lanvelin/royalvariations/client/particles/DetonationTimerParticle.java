/*
 * Client particle that plays a 43-frame sprite animation while hovering above an owner entity
 * found by id, or at its spawn point when there is none. The id arrives from DTParticleOption
 * through Provider; a positive id binds the particle to that entity, and once the level no longer
 * resolves it the particle removes itself during its update.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DetonationTimerParticle extends TextureSheetParticle {
    public final int ownerId;
    public final boolean isEntity;
    public final Vec3 origin;
    private final SpriteSet spriteSet;

    protected DetonationTimerParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, int ownerId, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.ownerId = ownerId;
        // Only positive ids count as bound; getEntity treats -1 as no owner and looks up any other
        // id in the level, so removal below only happens for a positive id that stops resolving.
        this.isEntity = ownerId > 0;
        this.origin = new Vec3(x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107663_ = 0.4F;
        this.f_107225_ = 84;
        this.f_107226_ = 0F;
        this.f_107219_ = true;
        // The given velocities are multiplied by zero, so the particle has no motion of its own;
        // its position is set only from getPosition each update.
        this.f_107215_ = vx * 0D;
        this.f_107216_ = vy * 0D;
        this.f_107217_ = vz * 0D;
        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public Vec3 getPosition() {
        Entity owner = this.getEntity();
        return owner != null ? owner
                .m_20182_()
                .m_82520_(0D, owner.m_20206_() + 1D, 0D) : origin;
    }

    public Entity getEntity() {
        return this.ownerId == -1 ? null : this.f_107208_.m_6815_(this.ownerId);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            // Each frame shows for two updates: f_107224_ = 7 gives 7 / 2 = 3, 3 % 43 = 3, plus
            // one = frame 4 of 43, and the modulus wraps the cycle after frame 43.
            this.m_108337_(spriteSet.m_5819_(this.f_107224_ / 2 % 43 + 1, 43));
            // Stay above the owner, or at the spawn point when there is none
            Vec3 vec3 = this.getPosition();
            this.f_107212_ = vec3.f_82479_;
            this.f_107213_ = vec3.f_82480_;
            this.f_107214_ = vec3.f_82481_;
            // The owner is looked up again here; a failed lookup for a bound particle calls
            // m_107274_, while unbound particles simply stay at origin.
            if (this.getEntity() == null && this.isEntity) {
                this.m_107274_();
            }
        }
    }

    public static class Provider implements ParticleProvider<DTParticleOption> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(DTParticleOption typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Passes the option's owner id and this provider's shared sprite set; the speeds are
            // forwarded but zeroed by the constructor.
            return new DetonationTimerParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, typeIn.getOwnerId(), this.spriteSet);
        }
    }
}
