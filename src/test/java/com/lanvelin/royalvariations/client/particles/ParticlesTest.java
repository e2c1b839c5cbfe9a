/*
 * Drives the mod's particle providers through the client level and the particle engine, then reads
 * back each particle's position, life and sprite frames as the client ticks. send spawns at a
 * fixed point and returns the one new particle by diffing the engine's list. The constructor loads
 * the mod and installs this test's client level on the Minecraft instance, so particles that look
 * up an entity by id find the ones added to this level. Particles from earlier sends in a test
 * stay in the engine, which is why send diffs rather than taking the whole list.
 */
package com.lanvelin.royalvariations.client.particles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The particles the mod's providers make on the client, as the engine ticks and draws them. */
class ParticlesTest {
    private final ClientLevel level = new ClientLevel(Level.OVERWORLD);
    private final Minecraft minecraft = Minecraft.m_91087_();

    ParticlesTest() {
        TestHost.level();
        minecraft.f_91073_ = level;
    }

    @Test
    void eachTypeIsMadeByItsProviderLivesMovesAndChangesFrames() {
        // life is how many ticks the particle must stay alive, frames is how many distinct sprite
        // frames it shows over them, and moves says whether its y leaves 64.
        record Case(ParticleOptions options, Class<?> type, int life, int frames, boolean moves) {
        }
        // Where frames follow age, the expected count is half the life plus one: 20 ticks give 11,
        // 8 give 5, and the timer's 84 give 43.
        List<Case> cases = List.of(new Case(RVParticleTypes.AURA_OF_PROTECTION.get(), AuraOfProtectionParticle.class, 20, 11, true),
                new Case(RVParticleTypes.SHINE.get(), ShineParticle.class, 8, 5, true),
                new Case(RVParticleTypes.SPARKLE.get(), SparkleParticle.class, 8, 5, true),
                new Case(RVParticleTypes.GOLDEN_TRAIL.get(), GoldenTrailParticle.class, 8, 5, true),
                new Case(RVParticleTypes.DAZED_STAR.get(), DazedStarParticle.class, 20, 11, true),
                new Case(RVParticleTypes.SCRAPS_NET.get(), ScrapsNetParticle.class, 20, 11, true),
                new Case(RVParticleTypes.HOLY.get(), HolyParticle.class, 8, 5, true),
                new Case(RVParticleTypes.ROYAL_SPIRIT.get(), RoyalSpiritParticle.class, 20, 11, true),
                new Case(RVParticleTypes.ROYAL_ARROW_TRACE.get(), RATraceParticle.class, 8, 5, true),
                new Case(RVParticleTypes.END_POOF.get(), EndPoofParticle.class, 8, 5, true),
                new Case(new RoyalExplosionParticleOption(2F), RoyalExplosionParticle.class, 20, 11, true),
                // Frames follow the age from 1, so the mark shows 12 of its 13.
                new Case(new MarkParticleOption(-1), MarkParticle.class, 12, 12, false),
                new Case(new DTParticleOption(-1), DetonationTimerParticle.class, 84, 43, false),
                // The ground circles pick their sprite from the set each tick rather than by age.
                new Case(new EndSplashParticleOption(3F, 0), EndSplashParticle.class, 30, 1, false),
                new Case(new RoyalGlowParticleOption(1F, 0.5F, 0F, 3F, 0), RoyalGlowParticle.class, 30, 1, false));
        for (Case c : cases) {
            // Every case is sent with speed 0.1 on each axis; the cases marked as not moving must
            // still end at y 64.
            Particle particle = send(c.options(), 0.1D);
            assertInstanceOf(c.type(), particle, c.type().getSimpleName());
            Set<Integer> frames = new HashSet<>();
            // The particle must be alive after each of its life ticks. Frames are gathered in a
            // set, so a frame shown twice counts once.
            for (int t = 0; t < c.life(); t++) {
                minecraft.tick();
                assertTrue(particle.isAlive(), c.type().getSimpleName() + " at tick " + t);
                frames.add(((TextureSheetParticle) particle).getSprite().frame());
            }
            assertEquals(c.frames(), frames.size(), c.type().getSimpleName());
            // Movement is judged on y alone, against the spawn height of 64.
            assertEquals(c.moves(), particle.getY() != 64D, c.type().getSimpleName());
            // One tick past its life, the particle must be gone from the engine's list.
            minecraft.tick();
            assertFalse(minecraft.particleEngine.getParticles().contains(particle), c.type().getSimpleName());
        }
    }

    @Test
    void motionComesFromTheSpeedSentWithIt() {
        Particle plain = send(RVParticleTypes.SHINE.get(), 0.5D);
        Particle falling = send(RVParticleTypes.SCRAPS_NET.get(), 0.5D);
        Particle holy = send(RVParticleTypes.HOLY.get(), 0.5D);
        Particle explosion = send(new RoyalExplosionParticleOption(2F), 0.5D);
        minecraft.tick();
        // A shine moves by the full speed sent, once: 0.5 on each axis from (0, 64, 0).
        assertEquals(List.of(0.5D, 64.5D, 0.5D), at(plain));
        // Of the 0.5 sent upward, the net rises only 0.46 in its first tick.
        assertEquals(64.46D, falling.getY(), 1.0E-9D);
        // The explosion ends the tick at x 0.1 from 0.5 sent, a fifth of it.
        assertEquals(0.1D, explosion.getX(), 1.0E-9D);
        // Holy reads only the upward speed: a fifth of it, give or take 0.02, plus 0.01 from its -0.25 gravity.
        assertEquals(0D, holy.getX());
        assertEquals(64D + 0.1D + 0.01D, holy.getY(), 0.02D + 1.0E-9D);
    }

    @Test
    void markAndTimerStayOverTheirOwnerAndEndWithIt() {
        Entity owner = RVEntityType.ROYAL_ZOMBIE.get().create(level);
        owner.m_6034_(5D, 0D, 5D);
        level.m_7967_(owner);
        // Mark and timer take the owner's entity id, which is looked up in the client level
        // installed in the constructor.
        Particle mark = send(new MarkParticleOption(owner.m_19879_()), 0D);
        Particle timer = send(new DTParticleOption(owner.m_19879_()), 0D);
        // An id 1000 past the owner's names no entity here, and the particle must be dead after
        // one tick. An owner id of 0 must instead leave the particle alive at its spawn point.
        Particle lost = send(new MarkParticleOption(owner.m_19879_() + 1000), 0D);
        Particle unowned = send(new MarkParticleOption(0), 0D);
        minecraft.tick();
        // Above the owner means the owner's x and z, with y one above its height; the owner stands
        // at y 0, so y is height + 1.
        List<Double> over = List.of(5D, owner.m_20206_() + 1D, 5D);
        assertEquals(over, at(mark));
        assertEquals(over, at(timer));
        assertFalse(lost.isAlive());
        assertTrue(unowned.isAlive());
        assertEquals(List.of(0D, 64D, 0D), at(unowned));
        owner.m_6034_(8D, 0D, 5D);
        minecraft.tick();
        assertEquals(8D, mark.getX());
        // Removing the owner must end both particles on the next client tick.
        owner.m_142687_(Entity.RemovalReason.DISCARDED);
        minecraft.tick();
        assertFalse(mark.isAlive());
        assertFalse(timer.isAlive());
    }

    @Test
    void groundCirclesLieFlatWithTheSizeColourAndSpeedOfTheirOptions() {
        Particle glow = send(new RoyalGlowParticleOption(1F, 0.5F, 0.25F, 3F, 2), 0.1D);
        List<MultiBufferSource.Vertex> drawn = new ArrayList<>();
        // The vertex sink keeps only vertices in the glow's colour (1, 0.5, 0.25), so other
        // particles still alive in the engine are not counted.
        minecraft.particleEngine.render(new Camera(new Vec3(0D, 60D, 0D)), 0F, type -> (x, y, z, r, g, b, a, u, v, overlay, light) -> {
            if (r == 1F && g == 0.5F && b == 0.25F) {
                drawn.add(new MultiBufferSource.Vertex(x, y, z, r, g, b, a, u, v, overlay, light));
            }
        });
        // One flat quad. y 4 is the spawn height 64 less the camera's 60, and x and z at ±3 come
        // from the size 3 in the options.
        assertEquals(4, drawn.size());
        for (MultiBufferSource.Vertex vertex : drawn) {
            assertEquals(4F, vertex.y());
            assertEquals(3F, Math.abs(vertex.x()));
            assertEquals(3F, Math.abs(vertex.z()));
            // Every corner must be fully opaque and carry light 0xF000F0, whatever the level's
            // light.
            assertEquals(List.of(1F, 0xF000F0), List.of(vertex.a(), vertex.light()));
        }
        // Speed 2 ages it three ticks a tick: the 30-tick life ends on the 11th.
        for (int t = 0; t < 10; t++) {
            minecraft.tick();
        }
        // After 10 ticks its age is 30, equal to its life, and it is still alive; the next tick
        // takes it to 33 and ends it.
        assertTrue(glow.isAlive());
        minecraft.tick();
        assertFalse(glow.isAlive());
    }

    /** Sends the particle at (0, 64, 0) with that speed on each axis, as a level does; returns the one made. */
    private Particle send(ParticleOptions options, double speed) {
        // Particles already in the engine, earlier sends included, are subtracted from the list
        // taken after the send.
        List<Particle> before = minecraft.particleEngine.getParticles();
        level.m_7106_(options, 0D, 64D, 0D, speed, speed, speed);
        List<Particle> made = new ArrayList<>(minecraft.particleEngine.getParticles());
        made.removeAll(before);
        // A provider that makes no particle, or more than one, fails here.
        assertEquals(1, made.size());
        return made.get(0);
    }

    private static List<Double> at(Particle particle) {
        return List.of(particle.getX(), particle.getY(), particle.getZ());
    }
}
