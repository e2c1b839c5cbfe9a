/*
 * Splash particle built on GroundCircleParticle whose size and aging rate come from
 * EndSplashParticleOption through Provider. Its update replaces the inherited one entirely: it
 * records the previous position, advances f_107224_, and removes itself once that reaches
 * f_107225_, otherwise refreshing its sprite.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;

public class EndSplashParticle extends GroundCircleParticle {
    /**
     * Extra increments added to f_107224_ per update; only Provider sets it, which as a nested
     * class can write this private field after construction.
     */
    private int speed;
    private final SpriteSet spriteSet;

    public EndSplashParticle(ClientLevel world, double x, double y, double z, SpriteSet spriteSet) {
        super(world, x, y, z, 0D, 0D, 0D);
        this.f_107663_ = 10F;
        this.f_107225_ = 30;
        this.f_107226_ = 0F;
        this.f_107215_ = 0D;
        this.f_107216_ = 0D;
        this.f_107217_ = 0D;
        this.spriteSet = spriteSet;
        this.m_108339_(spriteSet);
    }

    @Override
    public float m_5902_(float partialTick) {
        // Returns the stored size unchanged, whatever partialTick is.
        return this.f_107663_;
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        // Previous coordinates are copied from the current ones; with zero velocity and no
        // superclass update call the two stay equal.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // Speed makes the particle age faster
        this.f_107224_ += speed;
        // The post-increment adds one more, so each update steps by speed + 1: with f_107225_ 30
        // and speed 2 the compared values run 2, 5, ..., 29, 32 and removal comes on the 11th
        // update, while speed 0 takes 31 updates.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(spriteSet);
        }
    }

    public static class Provider implements ParticleProvider<EndSplashParticleOption> {
        private final SpriteSet sprite;

        public Provider(SpriteSet spriteSet) {
            this.sprite = spriteSet;
        }

        @Override
        public Particle m_6966_(EndSplashParticleOption typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            EndSplashParticle particle = new EndSplashParticle(worldIn, x, y, z, this.sprite);
            particle.speed = typeIn.getSpeed();
            // The option's size overrides the constructor's default of 10, and m_107271_ is called
            // with 1.0F on every new particle.
            particle.f_107663_ = typeIn.getSize();
            particle.m_107271_(1.0F);
            return particle;
        }
    }

}
