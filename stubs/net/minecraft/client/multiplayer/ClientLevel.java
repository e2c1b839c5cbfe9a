// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of a level; its particles go to the particle engine. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** One client tick: every entity in the level (unless removed meanwhile), then removed ones leave. */
    public void tick() {
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        Minecraft.m_91087_().particleEngine.createParticle(this, particle, x, y, z, vx, vy, vz);
    }
}
