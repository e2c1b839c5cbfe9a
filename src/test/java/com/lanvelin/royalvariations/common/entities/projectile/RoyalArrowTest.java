/*
 * Exercises the royal arrow's hit on a TestHost level. It checks which targets get MARKED and at
 * what amplifier, when nearby hostile mobs turn on the marked target, and which entities the arrow
 * flies through. Most tests fire through hit, which aims a new arrow level at the target and lets
 * it fly six ticks. The first test instead has a royal skeleton shoot on its own.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

class RoyalArrowTest {
    /** The royal skeleton's arrow marks a villager and turns nearby hostile mobs on it. */
    @Test
    void mobsArrowMarksItsTargetAndRalliesHostileMobs() {
        ServerLevel level = TestHost.level();
        level.setDifficulty(Difficulty.HARD);
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 6.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 20.5, 0, 0.5);

        // Five ticks after the skeleton shoots, the mark has amplifier 1. Its duration must lie in
        // (290, 300], which allows for up to ten ticks spent after the mark was applied. The
        // zombie 20 blocks from the villager takes the villager as its target.
        royal.m_6504_(villager, 1.0F);
        TestHost.tick(level, 5);
        MobEffectInstance mark = villager.m_21124_(RVEffects.MARKED.get());
        assertEquals(1, mark.m_19564_());
        assertTrue(mark.getDuration() > 290 && mark.getDuration() <= 300);
        assertEquals(villager, zombie.m_5448_());
    }

    /** Only hostile, non-neutral mobs within 32 blocks join in. */
    @Test
    void rallySkipsNeutralAndFarMobs() {
        ServerLevel level = TestHost.level();
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 10.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        // The far zombie stands 40 blocks from the villager and about 41 from the skeleton. The
        // enderman stands only 5 blocks from the villager, yet it is still left without a target.
        Zombie far = TestHost.spawn(level, EntityType.ZOMBIE, 40.5, 0, 0.5);
        EnderMan enderman = TestHost.spawn(level, EntityType.f_20566_, 5.5, 0, 0.5);

        hit(level, new RoyalArrow(level, royal), villager);
        assertTrue(villager.m_21023_(RVEffects.MARKED.get()));
        assertNull(far.m_5448_());
        assertNull(enderman.m_5448_());
    }

    /** A player as shooter or target gets amplifier 0, and a player's arrow rallies no one. */
    @Test
    void playersGetTheWeakerMarkAndRallyNoOne() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(-10.5, 0, 0.5);
        level.m_7967_(player);
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), -10.5, 0, 8.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 25.5, 0, 0.5);

        // An arrow shot by the player gives the villager amplifier 0 and leaves the zombie 25
        // blocks away without a target.
        hit(level, new RoyalArrow(level, player), villager);
        assertEquals(0, villager.m_21124_(RVEffects.MARKED.get()).m_19564_());
        assertNull(zombie.m_5448_());

        // A royal skeleton shooting at the player also gives only amplifier 0.
        hit(level, new RoyalArrow(level, royal), player);
        assertEquals(0, player.m_21124_(RVEffects.MARKED.get()).m_19564_());
    }

    /** A mob's arrow marks a monster only when it is the shooter's own target, and then rallies no one. */
    @Test
    void mobsArrowMarksMonstersOnlyWhenTheyAreItsTarget() {
        ServerLevel level = TestHost.level();
        Skeleton shooter = TestHost.spawn(level, EntityType.SKELETON, 0.5, 0, 10.5);
        Zombie other = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 0.5);
        Zombie onlooker = TestHost.spawn(level, EntityType.ZOMBIE, 20.5, 0, 0.5);

        // While the skeleton has no target, its arrow damages the zombie but does not mark it.
        // Once the zombie is the skeleton's target, the mark has amplifier 1, and the onlooker 20
        // blocks away is not rallied.
        hit(level, new RoyalArrow(level, shooter), other);
        assertTrue(other.m_21223_() < other.m_21233_());
        assertTrue(!other.m_21023_(RVEffects.MARKED.get()));

        shooter.m_6710_(other);
        hit(level, new RoyalArrow(level, shooter), other);
        assertEquals(1, other.m_21124_(RVEffects.MARKED.get()).m_19564_());
        assertNull(onlooker.m_5448_());
    }

    /** The arrow flies through its shooter's allies (and its shooter) to reach what it is aimed at. */
    @Test
    void arrowPassesThroughShooterAndAllies() {
        ServerLevel level = TestHost.level();
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 10.5);
        Skeleton ally = TestHost.spawn(level, EntityType.SKELETON, 0.5, 0, 5.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);

        // The shooter, its ally and the villager stand in one line along z at 10.5, 5.5 and 0.5.
        // The arrow must cross the ally, and start at the shooter, to reach the villager, and both
        // keep full health.
        hit(level, new RoyalArrow(level, royal), villager);
        assertEquals(royal.m_21233_(), royal.m_21223_());
        assertEquals(ally.m_21233_(), ally.m_21223_());
        assertTrue(villager.m_21023_(RVEffects.MARKED.get()));
    }

    /** Shoots the arrow level at the target's middle, fast and without spread, and lets it fly. */
    private static void hit(ServerLevel level, RoyalArrow arrow, LivingEntity target) {
        // The arrow keeps the x and z it was created with, and its height comes from the target at
        // 0.5. The vertical part of its direction is 0, its speed is 3.0 and its spread is 0.
        arrow.m_6034_(arrow.m_20185_(), target.m_20227_(0.5), arrow.m_20189_());
        arrow.m_6686_(target.m_20185_() - arrow.m_20185_(), 0, target.m_20189_() - arrow.m_20189_(), 3.0F, 0);
        level.m_7967_(arrow);
        // At 3 blocks a tick, six ticks cover about 18 blocks, more than the gaps of up to 10
        // blocks used here. The arrow must be removed by then, or the assertion fails.
        TestHost.tick(level, 6);
        assertTrue(arrow.m_213877_(), "arrow hit " + target);
    }
}
