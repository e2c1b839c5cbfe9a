/*
 * Exercises the royal skeleton in fresh TestHost levels. The tests cover three things: how it
 * knights nearby skeletons' bows, its bow attack timed by the PREPARE and AGGRESSION animations,
 * and the net it throws at close attackers. The count helper finds entities of a class inside
 * AROUND, a 100 by 10 by 100 box centred on the origin. The spawn helper places a mob at height 0,
 * runs Forge's finalize-spawn hook as for a natural spawn, and adds the mob to the level.
 * tickUntil comes from RoyalZombieTest.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import static com.lanvelin.royalvariations.common.entities.hostile.RoyalZombieTest.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.projectile.NetEntity;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.ForgeEventFactory;
import org.junit.jupiter.api.Test;

class RoyalSkeletonTest {
    private static final AABB AROUND = new AABB(-50, -5, -50, 50, 5, 50);

    /** The royal knights a skeleton's bow, marks its target with an arrow and nets it when it closes in. */
    @Test
    void knightsSkeletonsShootsMarkingArrowsAndNetsCloseAttackers() {
        ServerLevel level = TestHost.level();
        IronGolem golem = TestHost.spawn(level, EntityType.IRON_GOLEM, 0.5, 0, 0.5);
        // Both skeletons go through the spawn helper so that the finalize-spawn hook gives them
        // their spawn equipment before they are added.
        RoyalSkeleton royal = spawn(level, RVEntityType.ROYAL_SKELETON.get().create(level), 0.5, 10.5);
        Skeleton skeleton = spawn(level, EntityType.SKELETON.create(level), 3.5, 10.5);

        // The skeleton's bow becomes enchanted at level 2, and the skeleton takes the royal's
        // target, the golem.
        assertTrue(tickUntil(level, 100, () -> skeleton.m_21205_().m_41793_()));
        assertEquals(2, skeleton.m_21205_().getEnchantmentLevel(Enchantments.f_44988_));
        assertEquals(golem, skeleton.m_5448_());

        // The mark is credited to the royal as the last mob to hurt the golem, and m_19564_ reads
        // 1.
        assertTrue(tickUntil(level, 200, () -> golem.m_21023_(RVEffects.MARKED.get())));
        assertEquals(royal, golem.getLastHurtByMob());
        assertEquals(1, golem.m_21124_(RVEffects.MARKED.get()).m_19564_());

        // Once a net exists, the royal's m_20184_ has a positive f_82480_.
        assertTrue(tickUntil(level, 300, () -> count(level, NetEntity.class) > 0));
        assertTrue(royal.m_20184_().f_82480_ > 0);
        // The golem is trapped 49 ticks later. One tick after that, the net is gone and trapped
        // has ended with it.
        TestHost.tick(level, 49);
        assertTrue(golem.m_21023_(RVEffects.TRAPPED.get()));
        TestHost.tick(level, 1);
        assertEquals(0, count(level, NetEntity.class));
        assertFalse(golem.m_21023_(RVEffects.TRAPPED.get()));
    }

    /** The bow waits out PREPARE (50 ticks, then AGGRESSION) before each shot, and 50 ticks of sight. */
    @Test
    void bowWaitsOutPrepareBetweenShots() {
        ServerLevel level = TestHost.level();
        IronGolem golem = TestHost.spawn(level, EntityType.IRON_GOLEM, 0.5, 0, 0.5);
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 15.5);
        royal.m_6710_(golem);

        // For 51 ticks no arrow is fired and AGGRESSION is playing. The 52nd tick fires one arrow
        // and switches to PREPARE.
        TestHost.tick(level, 51);
        assertEquals(0, count(level, RoyalArrow.class));
        assertTrue(royal.isCurrentAnimation(RoyalSkeleton.AGGRESSION));
        TestHost.tick(level, 1);
        assertEquals(1, count(level, RoyalArrow.class));
        assertTrue(royal.isCurrentAnimation(RoyalSkeleton.PREPARE));
        // The first arrow is discarded, so the count afterwards shows only new shots. The next
        // arrow comes 51 ticks later, not sooner.
        level.getAllEntities().stream().filter(RoyalArrow.class::isInstance).forEach(Entity::m_146870_);
        TestHost.tick(level, 50);
        assertEquals(0, count(level, RoyalArrow.class));
        TestHost.tick(level, 1);
        assertEquals(1, count(level, RoyalArrow.class));
    }

    /** Only a close (6 blocks), non-allied living attacker is netted, and only once in 220 ticks. */
    @Test
    void netAnswersCloseEnemiesOncePerCooldown() {
        ServerLevel level = TestHost.level();
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 0.5);
        Zombie far = TestHost.spawn(level, EntityType.ZOMBIE, 7.5, 0, 0.5);
        Skeleton ally = TestHost.spawn(level, EntityType.SKELETON, 2.5, 0, 0.5);
        // The zombie is 7 blocks away, beyond the 6-block range, and the skeleton is an ally.
        // Neither hit brings a net.
        far.m_7327_(royal);
        ally.m_7327_(royal);
        assertEquals(0, count(level, NetEntity.class));

        // The first close hit throws a net.
        assertEquals(1, netsAfterHit(level, royal));
        // A second hit at once adds none: the count stays at the first net's 1.
        assertEquals(1, netsAfterHit(level, royal));
        TestHost.tick(level, 218);
        // Existing zombies and nets are removed, so the next count shows only a new net and old
        // zombies cannot attack.
        level.getAllEntities().stream().filter(e -> e instanceof Zombie || e instanceof NetEntity).forEach(Entity::m_146870_);
        TestHost.tick(level, 1);
        // 219 ticks after the first net the cooldown still holds; at 220 a new net is thrown.
        assertEquals(0, netsAfterHit(level, royal));
        TestHost.tick(level, 1);
        assertEquals(1, netsAfterHit(level, royal));
    }

    /** A fresh zombie hits the royal from 3 blocks; returns how many nets there are then. */
    private static int netsAfterHit(ServerLevel level, RoyalSkeleton royal) {
        // The royal is moved back to the origin so the new zombie, at z 3.5, hits it from exactly
        // 3 blocks.
        royal.m_6034_(0.5, 0, 0.5);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 3.5);
        zombie.m_7327_(royal);
        return count(level, NetEntity.class);
    }

    /** Knighting enchants and hands its target only to skeletons with unenchanted bows; cooldown 300. */
    @Test
    void knightingEnchantsOnlyPlainBowsAndCoolsDown() {
        ServerLevel level = TestHost.level();
        IronGolem golem = TestHost.spawn(level, EntityType.IRON_GOLEM, 0.5, 0, 0.5);
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 15.5);
        // The plain and enchanted skeletons go through the spawn helper to get their spawn
        // equipment. The swordsman is then given item f_42383_ in its main hand.
        Skeleton plain = spawn(level, EntityType.SKELETON.create(level), 3.5, 15.5);
        Skeleton enchanted = spawn(level, EntityType.SKELETON.create(level), -2.5, 15.5);
        enchanted.m_21205_().m_41663_(Enchantments.f_44988_, 1);
        Skeleton swordsman = TestHost.spawn(level, EntityType.SKELETON, 0.5, 0, 18.5);
        swordsman.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        royal.m_6710_(golem);

        TestHost.tick(level, 4);
        // Nothing is enchanted after 4 ticks; the fifth tick knights the plain skeleton's bow at
        // level 2.
        assertFalse(plain.m_21205_().m_41793_());
        TestHost.tick(level, 1);
        assertEquals(2, plain.m_21205_().getEnchantmentLevel(Enchantments.f_44988_));
        // A bow that already carries the enchantment at level 1 keeps it, and that skeleton is
        // given no target. The swordsman also gets no enchantment and no target.
        assertEquals(1, enchanted.m_21205_().getEnchantmentLevel(Enchantments.f_44988_));
        assertFalse(swordsman.m_21205_().m_41793_());
        assertEquals(golem, plain.m_5448_());
        assertNull(enchanted.m_5448_());
        assertNull(swordsman.m_5448_());
        TestHost.tick(level, 2);
        // Knighting set the cooldown to 300, and one tick of countdown has run since then.
        assertEquals(299, royal.knightCool);
    }

    static <T extends Entity> int count(ServerLevel level, Class<T> type) {
        return level.m_45976_(type, AROUND).size();
    }

    static <T extends Mob> T spawn(ServerLevel level, T mob, double x, double z) {
        mob.m_6034_(x, 0, z);
        // Spawn data and tag are passed as null, and the difficulty is read at the mob's block
        // position. The hook runs before the mob is added to the level.
        ForgeEventFactory.onFinalizeSpawn(mob, level, level.m_6436_(mob.m_20183_()), MobSpawnType.NATURAL, null, null);
        level.m_7967_(mob);
        return mob;
    }
}
