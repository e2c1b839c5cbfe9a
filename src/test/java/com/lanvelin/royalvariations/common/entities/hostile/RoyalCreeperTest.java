/*
 * Exercises the Royal Creeper in fresh TestHost levels. Each test spawns one through the creeper
 * helper, drives the level tick by tick, and asserts on its swell, its target, whether m_213877_
 * holds, and the values and dazed time of the entities around it. The swell helper turns the
 * fraction from getSwelling back into fuse ticks. The dazed helper reads the dazed duration and
 * returns 0 when the effect is absent. The dropped helper makes its own level, so each of its
 * calls starts afresh.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Royal Creeper swells, explodes with a dazing blast and a cloud, knights, is powered by lightning. */
class RoyalCreeperTest {
    private static RoyalCreeper creeper(ServerLevel level, double x, double y, double z) {
        return TestHost.spawn(level, RVEntityType.ROYAL_CREEPER.get(), x, y, z);
    }

    private static int dazed(LivingEntity entity) {
        MobEffectInstance effect = entity.m_21124_(RVEffects.DAZED.get());
        return effect == null ? 0 : effect.getDuration();
    }

    /** The fuse as the renderer reads it: getSwelling divides by maxSwell - 2. */
    private static int swell(RoyalCreeper creeper) {
        // Rounds to the nearest whole tick. For example, a fraction of 10/43 reads back as 10.
        return Math.round(creeper.getSwelling(1.0F) * (45 - 2));
    }

    @Test
    void itSwellsAtItsTargetAndExplodesWithADazingBlastLeavingACloudOfItsEffects() {
        ServerLevel level = TestHost.level();
        ServerPlayer near = TestHost.player(level, 0.5, 0, 0.5);
        ServerPlayer witness = TestHost.player(level, 10.5, 0, 0.5);
        RoyalCreeper creeper = creeper(level, 2.5, 0, 0.5);
        creeper.m_7292_(new MobEffectInstance(RVEffects.KNIGHTLY_FORTITUDE.get(), 600));

        // Ticks until the swell direction turns positive, with a cap of 100 so that a creeper that
        // never starts cannot hang the test.
        for (int i = 0; i < 100 && creeper.getSwellDir() <= 0; i++) {
            TestHost.tick(level, 1);
        }
        assertSame(near, creeper.m_5448_());
        // 44 ticks after swelling starts the creeper is still present; the 45th tick sets it off.
        TestHost.tick(level, 44);
        assertFalse(creeper.m_213877_());
        TestHost.tick(level, 1);

        assertTrue(creeper.m_213877_());
        assertTrue(near.m_21224_());
        // The witness stands about 8 blocks from the creeper's spawn point and is still hurt and
        // dazed for 300 ticks.
        assertTrue(witness.m_21223_() < 20.0F);
        assertEquals(300, dazed(witness));
        // The villager is placed at the creeper's last x and gets 10 ticks to pick up fortitude
        // from the cloud. The creeper carried fortitude for 600 ticks before it exploded.
        Villager visitor = TestHost.spawn(level, EntityType.VILLAGER, creeper.m_20185_(), 0, 0.5);
        TestHost.tick(level, 10);
        assertTrue(visitor.m_21023_(RVEffects.KNIGHTLY_FORTITUDE.get()));
    }

    @Test
    void onceSwellingItKeepsOnWithinSevenBlocksAndDeflatesBeyondOrOutOfSight() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        RoyalCreeper creeper = creeper(level, 2.5, 0, 0.5);
        creeper.m_6710_(player);
        // The reading lags one tick, so 11 ticks of the level give a swell of 10.
        TestHost.tick(level, 11);
        assertEquals(10, swell(creeper));

        // Each change shows from the tick after it: the goal sets the direction after the swell moved.
        player.m_6034_(10.5, 0, 0.5);
        // The player is now out of range. The first tick still grows the swell to 11, then two
        // ticks shrink it to 10 and 9.
        TestHost.tick(level, 3);
        assertEquals(9, swell(creeper));

        player.m_6034_(creeper.m_20185_() + 2.0, 0, 0.5);
        // Back in range, the first tick still shrinks the swell to 8, then it grows to 9 and 10.
        TestHost.tick(level, 3);
        assertEquals(10, swell(creeper));
        player.m_6034_(creeper.m_20185_() + 5.0, 0, 0.5);
        TestHost.tick(level, 3);
        // 5 blocks is within the 7 that keep it swelling: 11, 12, 13.
        assertEquals(13, swell(creeper));
        for (int y = 0; y < 3; y++) {
            // Three stones 2.5 blocks ahead block the line to the player. After the lag tick the
            // swell goes 14, 13, 12, and the creeper never explodes.
            level.setBlock(BlockPos.containing(creeper.m_20185_() + 2.5, y, 0.5), Blocks.STONE.defaultBlockState());
        }
        TestHost.tick(level, 3);
        assertEquals(12, swell(creeper));
        assertFalse(creeper.m_213877_());
    }

    @Test
    void lightningPowersItAndAPoweredCreeperDoublesBothBlasts() {
        ServerLevel level = TestHost.level();
        ServerPlayer witness = TestHost.player(level, 22.5, 0, 0.5);
        RoyalCreeper creeper = creeper(level, 0.5, 0, 0.5);
        LightningBolt bolt = new LightningBolt(level);
        // The bolt strikes one block from the creeper; one tick later m_7090_ holds.
        bolt.m_6034_(1.5, 0, 0.5);
        level.m_7967_(bolt);
        TestHost.tick(level, 1);
        assertTrue(creeper.m_7090_());

        creeper.ignite();
        TestHost.tick(level, 44);
        // Twice the unpowered reach of 12 (the blast's 6, doubled by the stand-in explosion).
        witness.m_6034_(creeper.m_20185_() + 22.0, 0, creeper.m_20189_());
        TestHost.tick(level, 1);

        assertTrue(creeper.m_213877_());
        assertTrue(witness.m_21223_() < 20.0F);
        assertEquals(300, dazed(witness));
    }

    /** Drops a creeper from the height onto the ground and returns it as it lands. */
    private static RoyalCreeper dropped(double height) {
        ServerLevel level = TestHost.level();
        RoyalCreeper creeper = creeper(level, 0.5, height, 0.5);
        // Ticks until m_20096_ holds, with a cap of 100. The assertion after the loop fails if the
        // creeper never landed.
        for (int i = 0; i < 100 && !creeper.m_20096_(); i++) {
            TestHost.tick(level, 1);
        }
        assertTrue(creeper.m_20096_());
        return creeper;
    }

    @Test
    void aFallAddsToTheSwellButNeverMoreThanFiveShortOfTheFuse() {
        // A 10-block drop gives a swell of 15. A 30-block drop would give more, but it is held at
        // 40, which is 45 - 5.
        assertEquals(15, swell(dropped(10)));
        RoyalCreeper creeper = dropped(30);
        assertEquals(40, swell(creeper));
        // At the cap the fuse is still 5 ticks short, so the fall alone has not set the creeper
        // off.
        assertTrue(creeper.m_6084_());
    }

    @Test
    void aGoatNeverBecomesItsTarget() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 12.5);
        RoyalCreeper creeper = creeper(level, 0.5, 0, 0.5);
        Goat goat = EntityType.Builder.<Goat>m_20704_(Goat::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F).m_20712_("goat").create(level);
        goat.m_6034_(2.5, 0, 0.5);
        level.m_7967_(goat);
        creeper.m_6710_(player);
        TestHost.tick(level, 1);

        // The goat hurts the creeper. Three ticks later the creeper's target is still the player
        // it was given.
        creeper.m_6469_(level.m_269111_().mobAttack(goat), 1.0F);
        TestHost.tick(level, 3);

        assertSame(player, creeper.m_5448_());
    }

    @Test
    void knightingGivesTimeBombToEnemiesAroundItsTargetThatSeeIt() {
        ServerLevel level = TestHost.level();
        Villager target = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Zombie near = TestHost.spawn(level, EntityType.ZOMBIE, 3.5, 0, 0.5);
        // This zombie is 4 blocks from the target, but the stone at z = 6 stands between it at z
        // 4.5 and the creeper at z 8.5.
        Zombie walled = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, 4.5);
        // This zombie is 10 blocks from the target with a clear line, so it is left out by
        // distance alone.
        Zombie far = TestHost.spawn(level, EntityType.ZOMBIE, 0.5, 0, -9.5);
        RoyalCreeper creeper = creeper(level, 0.5, 0, 8.5);
        for (int y = 0; y < 3; y++) {
            level.setBlock(new BlockPos(0, y, 6), Blocks.STONE.defaultBlockState());
        }
        creeper.m_6710_(target);

        TestHost.tick(level, 15);

        assertEquals(100, near.m_21124_(RVEffects.TIME_BOMB.get()).getDuration());
        assertFalse(walled.m_21023_(RVEffects.TIME_BOMB.get()));
        assertFalse(far.m_21023_(RVEffects.TIME_BOMB.get()));
        TestHost.tick(level, 2);
        // Knighting set the cooldown to 350, and one tick of countdown has run since then.
        assertEquals(350 - 1, creeper.knightCool);
    }
}
