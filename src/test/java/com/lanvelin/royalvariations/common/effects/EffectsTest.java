/*
 * Checks the mod's status effects in a server level from TestHost. Most tests spawn entities at
 * fixed coordinates, apply an effect instance, advance the level with TestHost.tick, and then
 * assert on attribute values, effect durations, or the particles and sounds the level recorded.
 * Expected numbers follow from the spawn positions. For example, the time bomb's blast of 9 falls
 * off linearly with distance and reaches zero at 6 blocks. The sent helper counts recorded
 * particles whose type passes a predicate, so particle counts build up over the whole test.
 */
package com.lanvelin.royalvariations.common.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.client.particles.DTParticleOption;
import com.lanvelin.royalvariations.client.particles.MarkParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;
import com.lanvelin.royalvariations.init.RVSounds;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import org.junit.jupiter.api.Test;

/** The mod's effects on entities in a ticked world, with the rules RVEvents and RVBaseEffect add. */
class EffectsTest {
    /**
     * Created for each test instance. JUnit's default lifecycle builds a new EffectsTest for every
     * test method, so the entities, sent particles and played sounds of one test never reach
     * another.
     */
    private final ServerLevel level = TestHost.level();

    /**
     * Counts every particle the level has recorded as sent since the test began whose type passes
     * the predicate. The count is cumulative, so a later call inside a loop still includes what
     * earlier rounds sent.
     */
    private int sent(Predicate<Object> particle) {
        return (int) level.getSentParticles().stream().filter(p -> particle.test(p.type())).count();
    }

    @Test
    void timeBombExplodesAfter83TicksHurtingAndDazingThoseAround() {
        Zombie bearer = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 0.5);
        Villager near = TestHost.spawn(level, EntityType.VILLAGER, 3.5, 0, 0.5);
        bearer.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 200));
        // Nothing happens during the first 82 ticks; the blast comes on the 83rd.
        TestHost.tick(level, 82);
        assertEquals(20.0F, near.m_21223_());
        TestHost.tick(level, 1);
        // The bearer is at x 0.5 and the villager at x 3.5, a distance of 3. The blast of 9 scales
        // by 1 - 3/6 = 0.5, which leaves 20 - 4.5 = 15.5.
        assertEquals(20.0F - 9.0F * 3 / 6, near.m_21223_(), 1.0E-4);
        // The dazed duration is read on the same tick as the blast, before any of it has counted
        // down.
        assertEquals(260, near.m_21124_(RVEffects.DAZED.get()).getDuration());
        // A bomb that has gone off is removed even though 117 of its 200 ticks were left.
        assertFalse(bearer.m_21023_(RVEffects.TIME_BOMB.get()));
    }

    @Test
    void timeBombBlastIsStoppedByAWallBetween() {
        Zombie bearer = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 0.5);
        Villager open = TestHost.spawn(level, EntityType.VILLAGER, 3.5, 0, 0.5);
        Villager walled = TestHost.spawn(level, EntityType.VILLAGER, -2.5, 0, 0.5);
        // Builds stone at x = -1, three blocks high (y 0 to 2) and three wide (z -1 to 1), between
        // the bearer at x 0.5 and the walled villager at x -2.5. The open villager at x 3.5 has a
        // clear line.
        for (int y = 0; y < 3; y++) {
            for (int z = -1; z <= 1; z++) {
                level.setBlock(new BlockPos(-1, y, z), Blocks.STONE.defaultBlockState());
            }
        }
        bearer.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 200));
        TestHost.tick(level, 83);
        assertEquals(20.0F - 9.0F * 3 / 6, open.m_21223_(), 1.0E-4);
        // This villager is also 3 blocks away yet is untouched, so the blast depends on a clear
        // line and not on distance alone.
        assertEquals(20.0F, walled.m_21223_());
    }

    @Test
    void royalBlessingRaisesAPlayersAttackSpeedWhileItLasts() {
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        player.m_7292_(new MobEffectInstance(RVEffects.ROYAL_BLESSING.get(), 5));
        // The blessing scales the base of 4.0 by 1.15 as soon as it is added, before any tick
        // runs.
        assertEquals(4.0 * 1.15, player.getAttributeValue(Attributes.f_22283_), 1.0E-6);
        // After exactly its 5 ticks the effect has ended and the value falls back to 4.0.
        TestHost.tick(level, 5);
        assertEquals(4.0, player.getAttributeValue(Attributes.f_22283_), 1.0E-6);
    }

    @Test
    void eachEffectsModifiersApplyWhileItLastsAndGoWhenItEnds() {
        // The same mob receives every effect in turn. Map.of gives no iteration order, so each
        // round must leave the mob at its base values before the next round begins.
        RoyalZombie mob = TestHost.spawn(level, RVEntityType.ROYAL_ZOMBIE.get(), 0.5, 0, 0.5);
        Attribute swim = ForgeMod.SWIM_SPEED.get();
        Attribute speed = Attributes.f_22279_, damage = Attributes.f_22281_, armor = Attributes.f_22284_, toughness = Attributes.f_22285_, knockback = Attributes.f_22278_;
        // The royal zombie's base values: speed 0.23, damage 6, armor 12, toughness 0, knockback resistance 0.6, swim 1.
        Map<MobEffect, Map<Attribute, Double>> expected = Map.of(
                RVEffects.KNIGHTLY_FORTITUDE.get(), Map.of(armor, 19.0, toughness, 4.0, knockback, 1.0),
                RVEffects.ROYAL_BLESSING.get(), Map.of(damage, 9.5, speed, 0.23 * 1.05, armor, 17.0),
                RVEffects.DAZED.get(), Map.of(speed, 0.23 * 0.4, damage, 6 * 0.4),
                RVEffects.UNDEAD_RUSH.get(), Map.of(speed, 0.23 * 1.26),
                RVEffects.MARKED.get(), Map.of(speed, 0.23 * 0.9, damage, 6 * 0.9, armor, 12 * 0.75),
                RVEffects.TRAPPED.get(), Map.of(knockback, 1.0, swim, 0.0, speed, 0.0),
                RVEffects.TIME_BOMB.get(), Map.of(speed, 0.23 * 1.1),
                RVEffects.HEAVINESS_OF_THE_END.get(), Map.of(speed, 0.23 * 0.6, swim, 0.6));
        // These are the values every listed attribute must return to once an effect has ended.
        // They match the base values listed in the comment above.
        Map<Attribute, Double> base = Map.of(speed, 0.23, damage, 6.0, armor, 12.0, toughness, 0.0, knockback, 0.6, swim, 1.0);
        expected.forEach((effect, values) -> {
            // A 5-tick effect is read after 1 tick, while it is active, and checked again after 4
            // more ticks, when it has run out. Any modifier left behind would fail the base check
            // and could also spoil the next effect's expected values.
            mob.m_7292_(new MobEffectInstance(effect, 5));
            TestHost.tick(level, 1);
            values.forEach((attribute, value) -> assertEquals(value, mob.getAttributeValue(attribute), 1.0E-6, attribute + " under " + effect));
            TestHost.tick(level, 4);
            assertFalse(mob.m_21023_(effect));
            base.forEach((attribute, value) -> assertEquals(value, mob.getAttributeValue(attribute), 1.0E-6, attribute + " after " + effect));
        });
    }

    @Test
    void undeadRushIsRefusedToTheLiving() {
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 3.5, 0, 0.5);
        // m_7292_ returns false for the villager. The next assertion confirms that nothing was
        // stored for it either.
        assertFalse(villager.m_7292_(new MobEffectInstance(RVEffects.UNDEAD_RUSH.get(), 60)));
        assertFalse(villager.m_21023_(RVEffects.UNDEAD_RUSH.get()));
        // The same effect is accepted by the zombie, so the refusal depends on the entity.
        assertTrue(zombie.m_7292_(new MobEffectInstance(RVEffects.UNDEAD_RUSH.get(), 60)));
    }

    @Test
    void dazedStarsComeWithEachApplicationMarkAndTimerOnlyWithTheFirst() {
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        // Each round i applies the three effects with duration 100 * i, so round two is longer
        // than round one. The dazed star count reaches i, one burst for each application. Mark and
        // timer particles stay at 1, because they are sent only when the effect was not already
        // present.
        for (int i = 1; i <= 2; i++) {
            villager.m_7292_(new MobEffectInstance(RVEffects.DAZED.get(), 100 * i));
            villager.m_7292_(new MobEffectInstance(RVEffects.MARKED.get(), 100 * i));
            villager.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 100 * i));
            assertEquals(i, sent(p -> p == RVParticleTypes.DAZED_STAR.get()));
            assertEquals(1, sent(p -> p instanceof MarkParticleOption));
            assertEquals(1, sent(p -> p instanceof DTParticleOption));
        }
        // Once it has gone off, the bomb is gone: a new one counts as a first application again.
        TestHost.tick(level, 83);
        // Re-adding the bomb after it exploded raises the cumulative count of timer particles to
        // 2.
        villager.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 100));
        assertEquals(2, sent(p -> p instanceof DTParticleOption));
    }

    @Test
    void pressingGazeBringsDarknessForEightyTicksWhenFirstApplied() {
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        villager.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        assertEquals(80, villager.m_21124_(MobEffects.f_216964_).getDuration());
        // Darkness is removed by hand, so the next check shows only whether re-applying a pressing
        // gaze that is still active brings darkness back. It does not.
        villager.m_21195_(MobEffects.f_216964_);
        villager.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 500));
        assertNull(villager.m_21124_(MobEffects.f_216964_));
    }

    @Test
    void timeBombTicksEvery21TicksAndRunningOutFirstDefusesIt() {
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        // A duration of 63 is shorter than the 83-tick fuse.
        villager.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 63));
        List<Integer> ticking = new ArrayList<>();
        for (int tick = 1; tick <= 90; tick++) {
            // Played sounds accumulate over the test, so only the slice added during this single
            // tick is searched.
            int before = level.getPlayedSounds().size();
            TestHost.tick(level, 1);
            if (level.getPlayedSounds().subList(before, level.getPlayedSounds().size()).contains(RVSounds.TIMER_TICKING.get())) {
                ticking.add(tick);
            }
        }
        // Ticks 1, 22 and 43 are 21 apart. The next sound would fall at tick 64, after the effect
        // ran out at 63.
        assertEquals(List.of(1, 22, 43), ticking);
        // The value is untouched because the bomb ended before its fuse finished.
        assertEquals(20.0F, villager.m_21223_());
    }

    @Test
    void timeBombBlastSparesRoyalCreepersCreativePlayersAndWhatIsBeyondSixAndDazesNoMonster() {
        Villager bearer = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        bearer.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 200));
        // The other entities are placed after 82 ticks, so they exist only for the 83rd tick, when
        // the blast comes.
        TestHost.tick(level, 82);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 0, 0.5);
        Villager far = TestHost.spawn(level, EntityType.VILLAGER, 7.5, 0, 0.5);
        RoyalCreeper creeper = TestHost.spawn(level, RVEntityType.ROYAL_CREEPER.get(), 0.5, 0, 2.5);
        ServerPlayer creative = TestHost.player(level, -1.5, 0, 0.5);
        creative.m_150110_().f_35937_ = true;
        TestHost.tick(level, 1);
        // The bearer is at distance 0 and takes the full 9.
        assertEquals(20.0F - 9.0F, bearer.m_21223_(), 1.0E-4);
        // The zombie spawned 2 blocks away, giving 9 * (1 - 2/6) = 6. The formula uses the
        // distance m_20270_ reports at blast time, not the spawn offset.
        assertEquals(20.0F - 9.0F * (1 - zombie.m_20270_(bearer) / 6), zombie.m_21223_(), 1.0E-4);
        // The zombie is hurt but not dazed, while the villager in the first test was dazed.
        assertFalse(zombie.m_21023_(RVEffects.DAZED.get()));
        // The far villager is 7 blocks away, past the blast's 6.
        assertEquals(20.0F, far.m_21223_());
        // The royal creeper is spared: its value is compared to m_21233_ rather than to a fixed
        // 20.
        assertEquals(creeper.m_21233_(), creeper.m_21223_());
        assertEquals(20.0F, creative.m_21223_());
    }

    @Test
    void heavinessOfTheEndAddsAFifthToTheFallDamageMultiplier() {
        Villager plain = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Villager heavy = TestHost.spawn(level, EntityType.VILLAGER, 5.5, 0, 0.5);
        heavy.m_7292_(new MobEffectInstance(RVEffects.HEAVINESS_OF_THE_END.get(), 400));
        // Both villagers take a fall distance of 13 and land on the next tick. The plain one loses
        // 13 - 3 = 10, and the heavy one loses 10 * 1.2 = 12.
        plain.fallDistance = heavy.fallDistance = 13.0F;
        TestHost.tick(level, 1);
        assertEquals(20.0F - 10.0F, plain.m_21223_());
        assertEquals(20.0F - 12.0F, heavy.m_21223_());
    }

    @Test
    void trappedStopsKnockbackAndIsDroppedOnDeathOnClientsToo() {
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        // Forge's post returns true when the event was cancelled. Here the knockback goes through
        // before trapped is applied and is cancelled once it is.
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(villager, 0.4F, 1, 0)));
        villager.m_7292_(new MobEffectInstance(RVEffects.TRAPPED.get(), 50));
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(villager, 0.4F, 1, 0)));

        // The client level holds a copy of the villager with the same id and its own trapped
        // effect. This lets the test see whether the server-side death also clears the effect on
        // the copy found by that id.
        ClientLevel client = new ClientLevel(Level.OVERWORLD);
        Villager copy = EntityType.VILLAGER.create(client);
        copy.setId(villager.m_19879_());
        client.m_7967_(copy);
        copy.m_7292_(new MobEffectInstance(RVEffects.TRAPPED.get(), 50));
        // The client level is set only for the duration of the hurt call. The finally block clears
        // it even if the call throws, so no later test sees a client level.
        Minecraft.m_91087_().f_91073_ = client;
        try {
            // 100 fall damage is far more than the villager's 20, so the call brings on its death.
            villager.m_6469_(level.m_269111_().fall(), 100);
        } finally {
            Minecraft.m_91087_().f_91073_ = null;
        }
        assertFalse(villager.m_21023_(RVEffects.TRAPPED.get()));
        assertFalse(copy.m_21023_(RVEffects.TRAPPED.get()));
    }
}
