// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/** Where the scene is seen from; particles are drawn relative to its position. */
public class Camera {
    private final Vec3 position;

    public Camera(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_90583_() {
        return position;
    }
}
