/*
 * Builds the ender puff particle from FramedParticle with fixed settings. Its Provider creates one
 * particle per spawn call and passes every particle the SpriteSet it received.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Puff left along an ender teleport. It lives 8 ticks and plays 5 frames.
 */
public class EndPoofParticle extends FramedParticle {
    public EndPoofParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        // Gravity 0 leaves the puff free of any downward pull. The frame value age / 2 % 5 + 1
        // runs from 1 up to 5 at most over 8 ticks: age 5 gives 3.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 0F, 8, 5);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new EndPoofParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
