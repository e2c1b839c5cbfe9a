// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

/** When an animation started (in ticks), or not running. */
public class AnimationState {
    private int startTick = Integer.MIN_VALUE;

    public void m_216977_(int tick) {
        startTick = tick;
    }

    public void m_216982_(int tick) {
        if (!isStarted()) {
            m_216977_(tick);
        }
    }

    public void m_246184_(boolean condition, int tick) {
        if (condition) {
            m_216982_(tick);
        } else {
            m_216973_();
        }
    }

    public void m_216973_() {
        startTick = Integer.MIN_VALUE;
    }

    public boolean isStarted() {
        return startTick != Integer.MIN_VALUE;
    }

    /** Seconds since the start, at the given age in ticks. */
    public float elapsedSeconds(float ageInTicks) {
        return (ageInTicks - startTick) / 20.0F;
    }
}
