// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/** A square showing one sprite, facing the viewer (drawn in its x/y plane here). */
public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float f_107663_ = 0.1F + 0.1F * f_107223_.m_188501_();

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
        super(level, x, y, z, vx, vy, vz);
    }

    public float m_5902_(float partialTick) {
        return f_107663_;
    }

    protected void m_108337_(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public void m_108339_(SpriteSet sprites) {
        m_108337_(sprites.get(f_107223_));
    }

    public TextureAtlasSprite getSprite() {
        return sprite;
    }

    /** The sprite's texture bounds: its frame along u, the whole height along v. */
    protected float m_5970_() {
        return sprite.u0();
    }

    protected float m_5952_() {
        return sprite.u1();
    }

    /**
     * Fixed at 0 in this stub, unlike the game, which takes the sprite's own v0 here.
     */
    protected float m_5951_() {
        return 0.0F;
    }

    protected float m_5950_() {
        return 1.0F;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTick) {
        Vec3 eye = camera.m_90583_();
        Matrix4f pose = new Matrix4f().translation((float) (f_107209_ + (f_107212_ - f_107209_) * partialTick - eye.f_82479_),
                (float) (f_107210_ + (f_107213_ - f_107210_) * partialTick - eye.f_82480_), (float) (f_107211_ + (f_107214_ - f_107211_) * partialTick - eye.f_82481_));
        // Only the u bounds reach the quad, so overriding m_5951_ or m_5950_ changes nothing drawn
        // here, unlike the game.
        consumer.quad(pose, m_5902_(partialTick), m_5970_(), m_5952_(), f_107227_, f_107228_, f_107229_, f_107230_, OverlayTexture.f_118083_, m_6355_(partialTick));
    }
}
