// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** Makes particles with the registered providers, ticks them and drops the removed ones. */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new BlankSpriteSet(BuiltInRegistries.f_257034_.getKey(type))));
    }

    public boolean hasProvider(ParticleType<?> type) {
        return providers.containsKey(type);
    }

    /** The new particle, or null when its type has no provider or the provider made none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(ClientLevel level, T options, double x, double y, double z, double vx, double vy, double vz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, vx, vy, vz);
        if (particle != null) {
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) {
            particle.m_5989_();
        }
        particles.removeIf(p -> !p.isAlive());
    }

    public void render(Camera camera, float partialTick, Function<ParticleRenderType, VertexConsumer> buffers) {
        for (Particle particle : particles) {
            particle.m_5744_(buffers.apply(particle.m_7556_()), camera, partialTick);
        }
    }

    public List<Particle> getParticles() {
        return List.copyOf(particles);
    }

    /** No art is loaded: the sprite asked for is a blank one named by the type, the frame and the count asked for. */
    private record BlankSpriteSet(ResourceLocation name) implements SpriteSet {
        @Override
        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return new TextureAtlasSprite(name, age, lifetime);
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            return new TextureAtlasSprite(name, 0, 1);
        }
    }
}
