// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

/** Keeps paths out of the sun by day; a flat open world has no shade, so it never starts. */
public class RestrictSunGoal extends Goal {
    public RestrictSunGoal(PathfinderMob mob) {
    }

    @Override
    public boolean m_8036_() {
        return false;
    }
}
