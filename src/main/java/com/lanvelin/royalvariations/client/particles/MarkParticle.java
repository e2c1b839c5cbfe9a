/*
 * Client particle that cycles a 13-frame sprite animation while following an owner entity found by
 * id, or staying at its spawn point without one. Provider takes the id from MarkParticleOption; a
 * positive id binds the particle to that entity, and once the level no longer resolves it the
 * particle removes itself during its update. It mirrors DetonationTimerParticle, differing in
 * size, f_107225_ and frame timing.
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

public class MarkParticle extends TextureSheetParticle {
    public final int ownerId;
    public final boolean isEntity;
    public final Vec3 origin;
    private final SpriteSet spriteSet;

    protected MarkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, int ownerId, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.ownerId = ownerId;
        // Only positive ids are bound; getEntity treats -1 as no owner and looks up any other id
        // in the level.
        this.isEntity = ownerId > 0;
        this.origin = new Vec3(x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        // Triples the inherited f_107663_ rather than setting it, so the result depends on the
        // superclass value.
        this.f_107663_ *= 3.0F;
        this.f_107225_ = 12;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;
        // Velocities are zeroed, so movement comes only from getPosition in each update.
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
        // With an owner, the position is the owner's raised on the y axis by m_20206_() plus one;
        // without one it is the spawn point.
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
            // Frames advance every update here: f_107224_ = 14 gives 14 % 13 = 1, plus one = frame
            // 2 of 13.
            this.m_108337_(spriteSet.m_5819_(this.f_107224_ % 13 + 1, 13));
            // Stay above the owner, or at the spawn point when there is none
            Vec3 vec3 = this.getPosition();
            this.f_107212_ = vec3.f_82479_;
            this.f_107213_ = vec3.f_82480_;
            this.f_107214_ = vec3.f_82481_;
            // A positive id that no longer resolves calls m_107274_; particles without an owner
            // keep their origin.
            if (this.getEntity() == null && this.isEntity) {
                this.m_107274_();
            }
        }
    }

    public static class Provider implements ParticleProvider<MarkParticleOption> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(MarkParticleOption typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new MarkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, typeIn.getOwnerId(), this.spriteSet);
        }
    }
}
