/*
 * Builds the dazed star particle from FramedParticle with fixed settings. Its Provider makes one
 * particle per spawn call, and every particle shares the SpriteSet the provider was built with.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Star circling over a dazed entity. It lives 20 ticks and plays 11 frames.
 */
public class DazedStarParticle extends FramedParticle {
    public DazedStarParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        // With gravity 0, nothing pulls the star down. The frame value age / 2 % 11 + 1 goes up by
        // one every two ticks: age 9 gives 5, and the % 11 never wraps within a 20-tick life.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 0F, 20, 11);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DazedStarParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
