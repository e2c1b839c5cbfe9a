// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The server's level: ticks its entities and drops the removed ones; keeps the particles it sent and the sounds it played. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<SentParticles> sentParticles = new ArrayList<>();
    private final List<SoundEvent> playedSounds = new ArrayList<>();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Nullable
    public Entity m_8791_(UUID uuid) {
        for (Entity e : entities) {
            if (e.m_20148_().equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    /** One tick: every entity added before it ticks (unless removed meanwhile), then removed ones leave. */
    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity e : List.copyOf(entities)) {
            if (!e.m_213877_()) {
                e.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    /** Sends particles to the players watching; recorded here, as there are no clients. */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count));
        return count;
    }

    public List<SentParticles> getSentParticles() {
        return sentParticles;
    }

    /** Plays a sound to the players around; recorded here, as there are no clients. */
    @Override
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public List<SoundEvent> getPlayedSounds() {
        return playedSounds;
    }

    public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
    }
}
