/*
 * Client particle whose sprite steps through eleven frames as its counter grows. It starts with a
 * velocity scaled down from the spawn speed. Its Provider builds it from a
 * RoyalExplosionParticleOption and replaces the constructor's size value with the option's size.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class RoyalExplosionParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    protected RoyalExplosionParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        // Zero velocity goes to the base constructor, and the given speeds are applied below at
        // one fifth, so vx = 1.0 gives f_107215_ = 0.2.
        super(level, x, y, z, 0, 0, 0);
        m_107250_(0.2f, 0.2f);
        this.f_107663_ *= 3;
        this.f_107225_ = 20;
        this.f_107226_ = 0;
        this.f_107215_ = vx * 0.2;
        this.f_107216_ = vy * 0.2;
        this.f_107217_ = vz * 0.2;
        this.spriteSet = spriteSet;
        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 0x00f000f0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            // The frame is (f_107224_ / 2) % 11 + 1 out of 11, using integer division, so each
            // frame shows for two ticks and the sequence wraps: counter 5 gives frame 3, and
            // counter 22 gives frame 1 again.
            this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 2) % 11 + 1, 11));
        }
    }


    public static class Provider implements ParticleProvider<RoyalExplosionParticleOption> {
        private final SpriteSet sprite;

        public Provider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        public Particle m_6966_(RoyalExplosionParticleOption option, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            RoyalExplosionParticle particle = new RoyalExplosionParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprite);
            // Overwrites the tripled value from the constructor, so a particle made here has
            // exactly the option's size.
            particle.f_107663_ = option.getSize();
            particle.m_107271_(1.0f);
            return particle;
        }
    }
}
