// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void update(float movedDistance) {
        speed += (Math.min(movedDistance * 4.0F, 1.0F) - speed) * 0.4F;
        position += speed;
    }

    public float speed() {
        return speed;
    }

    public float position() {
        return position;
    }

    public boolean m_267780_() {
        return speed > 1.0E-5F;
    }
}
