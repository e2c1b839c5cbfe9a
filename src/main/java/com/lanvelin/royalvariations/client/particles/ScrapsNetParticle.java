/*
 * Builds the net scrap particle from FramedParticle with fixed settings. Its Provider creates one
 * scrap per spawn call, and all scraps share the provider's SpriteSet.
 */
package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Scrap of a net that fell apart; it falls. It lives 20 ticks and plays 11 frames.
 */
public class ScrapsNetParticle extends FramedParticle {
    public ScrapsNetParticle(ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet spriteSet) {
        // It is the only particle here with gravity 1F instead of 0, so the base particle pulls it
        // downward each tick on top of its sent speed. The frame value age / 2 % 11 + 1 gives 6 at
        // age 10.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet, 1F, 20, 11);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new ScrapsNetParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
