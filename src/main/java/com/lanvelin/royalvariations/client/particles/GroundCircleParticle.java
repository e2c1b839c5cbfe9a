package com.lanvelin.royalvariations.client.particles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;

/**
 * Base of the circles that spread over the ground (EndSplashParticle, RoyalGlowParticle). The
 * motion passed in is kept as given.
 */
public abstract class GroundCircleParticle extends TextureSheetParticle {

    protected GroundCircleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }
}
