package com.lanvelin.royalvariations.client.particles;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.world.phys.Vec3;

/**
 * Base of the circles that spread over the ground (EndSplashParticle, RoyalGlowParticle). The
 * motion passed in is kept as given.
 */
public abstract class GroundCircleParticle extends TextureSheetParticle {

    protected GroundCircleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    /**
     * Draws the sprite as a square of half size m_5902_ lying flat at the particle's height,
     * instead of facing the camera.
     */
    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTicks) {
        Vec3 eye = camera.m_90583_();
        float x = (float) (this.f_107209_ + (this.f_107212_ - this.f_107209_) * partialTicks - eye.f_82479_);
        float y = (float) (this.f_107210_ + (this.f_107213_ - this.f_107210_) * partialTicks - eye.f_82480_);
        float z = (float) (this.f_107211_ + (this.f_107214_ - this.f_107211_) * partialTicks - eye.f_82481_);
        float size = this.m_5902_(partialTicks);
        int light = this.m_6355_(partialTicks);
        // Corners on the x/z plane with their texture corners, wound to face up.
        float[][] corners = {{-1, -1, this.m_5952_(), this.m_5950_()}, {-1, 1, this.m_5952_(), this.m_5951_()}, {1, 1, this.m_5970_(), this.m_5951_()}, {1, -1, this.m_5970_(), this.m_5950_()}};
        for (float[] c : corners) {
            buffer.m_5483_(x + c[0] * size, y, z + c[1] * size).m_7421_(c[2], c[3]).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        }
    }
}
