package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * A full-bright sprite particle that moves with the speed it is sent with and plays its frames
 * once over its life: frame = age / 2 % frames + 1. The simple particle types build on it.
 */
public class FramedParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private final int frames;

    protected FramedParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet, float gravity, int lifetime, int frames) {
        super(world, x, y, z);

        this.spriteSet = spriteSet;
        this.frames = frames;

        this.f_107226_ = gravity;
        this.m_107250_(0.02F, 0.02F);

        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;

        this.f_107225_ = lifetime;

        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ / 2 % this.frames + 1, this.frames));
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
}
