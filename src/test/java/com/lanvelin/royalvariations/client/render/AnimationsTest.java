/*
 * Checks that each drawn model pose equals the rest pose with the expected keyframe animations
 * applied at the elapsed times of the entity's animation states. Entities are added to a client
 * level installed on the Minecraft instance, and only client ticks run, so every state is started
 * by the client copy of the entity. drawn renders one entity at partial tick 0.5 and returns the
 * model its renderer posed. assertPlays then resets that model, replays the named animations
 * itself and compares each part's position, rotation and scale.
 */
package com.lanvelin.royalvariations.client.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.client.render.animation.RoyalZombieAnimations;
import com.lanvelin.royalvariations.client.render.animation.SpectralAnvilAnimations;
import com.lanvelin.royalvariations.client.render.model.RoyalBombModel;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalBomb;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Arrays;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The models play the animations of the states their entity's client copy runs. */
class AnimationsTest {
    private final ClientLevel level = new ClientLevel(Level.OVERWORLD);
    private final Minecraft minecraft = Minecraft.m_91087_();

    AnimationsTest() {
        TestHost.level();
        minecraft.f_91073_ = level;
    }

    @Test
    void zombieModelPlaysTheAnimationOfItsSyncedState() {
        RoyalZombie zombie = spawn(RVEntityType.ROYAL_ZOMBIE.get());
        // Three client ticks let the idle and crown states start before the first check.
        tick(3);
        // Crown runs alongside every other state in this test, so each assertion carries it as a
        // second pair.
        assertPlays(zombie, RoyalZombieAnimations.IDLE, zombie.idleAnimationState, RoyalZombieAnimations.CROWN, zombie.crownAnimationState);
        // The server's swing arrives as the synced animation id; idle gives way on the next tick.
        zombie.setAnimationState(RoyalZombie.ATTACK);
        tick(4);
        assertFalse(zombie.idleAnimationState.isStarted());
        assertPlays(zombie, RoyalZombieAnimations.ATTACK, zombie.attackAnimationState, RoyalZombieAnimations.CROWN, zombie.crownAnimationState);
        zombie.setAnimationState(RoyalZombie.BLESS);
        tick(2);
        assertFalse(zombie.attackAnimationState.isStarted());
        assertPlays(zombie, RoyalZombieAnimations.BLESSING, zombie.blessAnimationState, RoyalZombieAnimations.CROWN, zombie.crownAnimationState);
        // Back at idle after walking, the half-second bridge plays before idle does.
        zombie.setAnimationState(RoyalZombie.IDLE);
        // Setting x speed 0.4 before each of three ticks makes the zombie walk, and stopping
        // afterwards is what leads to the bridge.
        for (int t = 0; t < 3; t++) {
            zombie.m_20334_(0.4D, 0D, 0D);
            tick(1);
        }
        // Waits up to 40 ticks for the bridge state to start. If it never does, the isStarted
        // check inside assertPlays fails.
        for (int t = 0; t < 40 && !zombie.toIdleAnimationState.isStarted(); t++) {
            tick(1);
        }
        tick(2);
        assertFalse(zombie.idleAnimationState.isStarted());
        assertPlays(zombie, RoyalZombieAnimations.TO_IDLE, zombie.toIdleAnimationState, RoyalZombieAnimations.CROWN, zombie.crownAnimationState);
        // Twelve ticks into the bridge is 0.6 seconds at 20 ticks a second, past the half-second
        // bridge, so idle has taken over.
        tick(10);
        assertTrue(zombie.idleAnimationState.isStarted());
        assertFalse(zombie.toIdleAnimationState.isStarted());
    }

    @Test
    void anvilSpinsInThenFallsAndTheBombShakesFromItsFirstTick() {
        SpectralAnvil anvil = spawn(RVEntityType.SPECTRAL_ANVIL.get());
        anvil.m_6034_(0.5D, 10D, 0.5D);
        tick(3);
        assertPlays(anvil, SpectralAnvilAnimations.SPAWN, anvil.spawnAnimationState);
        // 3 + 19 = 22 ticks after spawning, the spawn state has stopped and the fall state is
        // driving the model.
        tick(19);
        assertFalse(anvil.spawnAnimationState.isStarted());
        assertPlays(anvil, SpectralAnvilAnimations.FALL, anvil.fallAnimationState);
        RoyalBomb bomb = spawn(RVEntityType.ROYAL_BOMB.get());
        // Five ticks in, the bomb's start state drives the DETONATE animation.
        tick(5);
        assertPlays(bomb, RoyalBombModel.DETONATE, bomb.startAnimationState);
    }

    @Test
    void skeletonShowsItsArrowOutOfIdleAndSwingsItsLegsWhenAggressive() {
        RoyalSkeleton skeleton = spawn(RVEntityType.ROYAL_SKELETON.get());
        tick(2);
        // The root comes from the first draw and is read again after later draws. That relies on
        // the renderer posing the same model instance each time.
        ModelPart root = drawn(skeleton).m_142109_();
        assertFalse(part(root, "arrow").f_104207_);
        skeleton.setAnimationState(RoyalSkeleton.AGGRESSION);
        skeleton.m_21561_(true);
        for (int t = 0; t < 5; t++) {
            // Setting speed 0.3 before each of five ticks builds up the walk animation's position
            // and speed, which are read below.
            skeleton.m_20334_(0.3D, 0D, 0D);
            tick(1);
        }
        drawn(skeleton);
        assertTrue(part(root, "arrow").f_104207_);
        // The expected swing is cos(position × 0.6662) × 1.4 × speed. The right leg takes it and
        // the left takes its negative.
        float swing = (float) Math.cos(skeleton.f_267362_.position() * 0.6662F) * 1.4F * skeleton.f_267362_.speed();
        // Rules out a swing near zero, which would let both leg checks pass without any movement.
        assertTrue(Math.abs(swing) > 0.01F);
        assertEquals(swing, part(root, "right_leg").f_104203_, 1.0E-5F);
        assertEquals(-swing, part(root, "left_leg").f_104203_, 1.0E-5F);
        skeleton.m_21561_(false);
        drawn(skeleton);
        // With the flag off again, the next draw leaves the right leg at zero rotation.
        assertEquals(0F, part(root, "right_leg").f_104203_);
    }

    private <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(level);
        entity.m_6034_(0.5D, 0D, 0.5D);
        level.m_7967_(entity);
        return entity;
    }

    private void tick(int ticks) {
        for (int t = 0; t < ticks; t++) {
            minecraft.tick();
        }
    }

    /** Draws the entity halfway to the next tick; the model its renderer posed for it. */
    private HierarchicalModel<?> drawn(Entity entity) {
        EntityRenderer<?> renderer = minecraft.entityRenderDispatcher.getRenderer(entity);
        // Rendering is what poses the model; the buffer source only receives the vertices.
        minecraft.entityRenderDispatcher.render(entity, 0.5F, new PoseStack(), new MultiBufferSource.BufferSource());
        // A mob renderer hands back its model directly. Any other renderer must have a field named
        // model, or the test fails with AssertionError.
        if (renderer instanceof MobRenderer<?, ?> mob) {
            return (HierarchicalModel<?>) mob.getModel();
        }
        try {
            java.lang.reflect.Field field = renderer.getClass().getDeclaredField("model");
            field.setAccessible(true);
            return (HierarchicalModel<?>) field.get(renderer);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The drawn pose is the rest pose with exactly these (animation, state) pairs played at their states' times. */
    private void assertPlays(Entity entity, Object... played) {
        // The model is drawn first, and every part's values are captured before any reset.
        HierarchicalModel<?> model = drawn(entity);
        float[] drawn = pose(model.m_142109_());
        // Whatever this leaves on every part is read as the rest pose that the replayed animations
        // start from.
        model.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        float[] rest = pose(model.m_142109_());
        // played alternates animation and state, so the loop steps by two; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < played.length; i += 2) {
            AnimationState state = (AnimationState) played[i + 1];
            assertTrue(state.isStarted());
            // The time is f_19797_ plus the same 0.5 partial tick that drawn renders at, applied
            // at scale 1, so the replay matches what the renderer computed.
            KeyframeAnimations.animate(model, (AnimationDefinition) played[i], state.elapsedSeconds(entity.f_19797_ + 0.5F), 1F);
        }
        float[] want = pose(model.m_142109_());
        // Fails if the replay leaves the rest pose unchanged, since the comparison below would
        // then pass with no animation at all.
        assertFalse(Arrays.equals(rest, want), "the animations move something");
        // The 1e-4 tolerance absorbs float rounding between the renderer's path and this replay.
        assertArrayEquals(want, drawn, 1.0E-4F);
    }

    private static float[] pose(ModelPart root) {
        // Nine values per part, in the order m_171331_ yields the parts. Both sides of each
        // comparison come from the same model, so the order lines up.
        Float[] values = root.m_171331_().flatMap(p -> java.util.stream.Stream.of(p.x, p.y, p.z, p.f_104203_, p.f_104204_, p.zRot, p.xScale, p.yScale, p.zScale)).toArray(Float[]::new);
        float[] array = new float[values.length];
        for (int i = 0; i < array.length; i++) {
            array[i] = values[i];
        }
        return array;
    }

    private static ModelPart part(ModelPart root, String name) {
        // orElseThrow fails the test if the model has no part with that name.
        return root.find(name).orElseThrow();
    }
}
