/*
 * Particle that moves only along the vertical axis and cycles through five sprite frames. Provider
 * builds it for a plain SimpleParticleType, so every spawn shares one sprite set and takes no
 * per-spawn options beyond position and speed.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class HolyParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public HolyParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        super(world, x, y, z);

        this.spriteSet = spriteSet;

        this.f_107226_ = -0.25F;
        this.f_172258_ = 0.85F;

        this.m_107250_(0.02F, 0.02F);
        // The size factor is drawn from the particle's own random source, so spawns with identical
        // arguments still differ in size.
        this.f_107663_ *= this.f_107223_.m_188501_() * 1.2F + 0.2F;

        // Horizontal speeds are ignored; vertical speed is ySpeed scaled by about 0.2 plus a
        // Math.random() jitter within about ±0.02, so ySpeed 0.5 gives roughly 0.1 ± 0.02.
        this.f_107215_ = 0D;
        this.f_107216_ = ySpeed * 0.20000000298023224D + (Math.random() * 2D - 1D) * 0.019999999552965164D;
        this.f_107217_ = 0D;

        this.f_107225_ = 8;

        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            // Each frame shows for two updates: f_107224_ = 6 gives 6 / 2 = 3, 3 % 5 = 3, plus one
            // = frame 4 of 5; selection is skipped when f_107220_ is true after the superclass
            // update.
            this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ / 2 % 5 + 1, 5));
        }
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new HolyParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
