// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle: position, motion, age and lifetime; each tick it ages, falls by its gravity, moves and slows. */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    /** Whether it would collide; there are no blocks to collide with here. */
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    protected final RandomSource f_107223_ = RandomSource.create();
    protected int f_107224_;
    /** Ticks it lives: one second unless the particle sets its own. */
    protected int f_107225_ = 20;
    protected float f_107226_;
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107209_ = this.f_107212_ = x;
        this.f_107210_ = this.f_107213_ = y;
        this.f_107211_ = this.f_107214_ = z;
    }

    protected Particle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz) {
        this(level, x, y, z);
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
    }

    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public void m_107274_() {
        f_107220_ = true;
    }

    public boolean isAlive() {
        return !f_107220_;
    }

    /** Particles here never collide, so their size is not kept. */
    public void m_107250_(float width, float height) {
    }

    public void m_107271_(float alpha) {
        this.f_107230_ = alpha;
    }

    /** Packed light: full sky light, no block light. */
    public int m_6355_(float partialTick) {
        return 15 << 20;
    }

    public abstract ParticleRenderType m_7556_();

    /** Draws the particle as seen from the camera. */
    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTick);

    public double getX() {
        return f_107212_;
    }

    public double getY() {
        return f_107213_;
    }

    public double getZ() {
        return f_107214_;
    }

    public int getAge() {
        return f_107224_;
    }
}
