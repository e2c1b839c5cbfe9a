/*
 * Glow particle built on GroundCircleParticle and tinted with the RGB from a
 * RoyalGlowParticleOption. It replaces the base tick with its own counter, which a speed taken
 * from the option can push past one per tick, so it reaches the limit of 30 sooner.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;

public class RoyalGlowParticle extends GroundCircleParticle {
    /**
     * Set only by Provider. A particle built directly keeps 0, and its counter grows by one per
     * tick.
     */
    private int speed;
    private final SpriteSet spriteSet;

    public RoyalGlowParticle(ClientLevel level, double x, double y, double z, float r, float g, float b, SpriteSet spriteSet) {
        super(level, x, y, z, 0, 0, 0);
        this.f_107663_ = 10;
        this.f_107225_ = 30;
        this.f_107226_ = 0;
        this.f_107215_ = 0;
        this.f_107216_ = 0;
        this.f_107217_ = 0;
        this.f_107227_ = r;
        this.f_107228_ = g;
        this.f_107229_ = b;
        this.spriteSet = spriteSet;
        this.m_108339_(spriteSet);
    }

    @Override
    public float m_5902_(float partialTick) {
        return this.f_107663_;
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0x00f000f0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        // The base tick is not called; these three copies, the counter step and the sprite refresh
        // are the only per-tick work done here.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        this.f_107224_ += this.speed;
        // The test sees the value after speed is added but before the increment. With speed 2 the
        // tested values run 2, 5, 8, and so on, and m_107274_ is called on the eleventh tick at
        // 32; with speed 0 it is called on the 31st tick.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.m_108339_(this.spriteSet);
        }
    }

    public static class Provider implements ParticleProvider<RoyalGlowParticleOption> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        public Particle m_6966_(RoyalGlowParticleOption option, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            RoyalGlowParticle particle = new RoyalGlowParticle(level, x, y, z, option.getRed(), option.getGreen(), option.getBlue(), this.sprite);
            particle.speed = option.getSpeed();
            // Replaces the constructor's 10 with the option's size, which m_5902_ returns
            // unchanged for every partialTick.
            particle.f_107663_ = option.getSize();
            particle.m_107271_(1.0f);
            return particle;
        }
    }
}
