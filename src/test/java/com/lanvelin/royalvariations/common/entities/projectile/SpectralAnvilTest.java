/*
 * Exercises the spectral anvil on a TestHost level. The anvil hovers, then falls and hits what it
 * touches or lands on together with nearby valid targets, while sparing its owner's side. drop
 * places a new anvil for an owner at an exact spot. fall checks the hover length, then checks that
 * the anvil drops and is gone within ten more ticks. heaviness reads the remaining heaviness
 * duration, or 0 when the effect is absent.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The Spectral Anvil hovers, falls, hits what it lands on and what stands around, and spares its side. */
class SpectralAnvilTest {
    private static SpectralAnvil drop(ServerLevel level, LivingEntity owner, double x, double y, double z) {
        SpectralAnvil anvil = new SpectralAnvil(level, owner);
        anvil.m_146884_(new Vec3(x, y, z));
        level.m_7967_(anvil);
        return anvil;
    }

    /** The anvil holds still for the hover ticks, then drops until it is gone (a few ticks at most). */
    private static void fall(ServerLevel level, SpectralAnvil anvil, int hover) {
        double y = anvil.m_20186_();
        TestHost.tick(level, hover);
        // The height must be unchanged after exactly the hover ticks and lower one tick later,
        // which pins the hover length: 20 for the enderman's anvil, 15 for the player's.
        assertEquals(y, anvil.m_20186_());
        TestHost.tick(level, 1);
        assertTrue(anvil.m_20186_() < y);
        // The anvil gets up to 10 more ticks to disappear, or the assertion fails.
        for (int i = 0; i < 10 && !anvil.m_213877_(); i++) {
            TestHost.tick(level, 1);
        }
        assertTrue(anvil.m_213877_());
    }

    private static int heaviness(LivingEntity entity) {
        MobEffectInstance effect = entity.m_21124_(RVEffects.HEAVINESS_OF_THE_END.get());
        return effect == null ? 0 : effect.getDuration();
    }

    @Test
    void hoversThenFallsOnItsTargetHittingItOnce() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        RoyalEnderman owner = TestHost.spawn(level, RVEntityType.ROYAL_ENDERMAN.get(), 0.5, 0, -20.5);
        // The anvil starts 3.9 above the player standing at y 0, the same height at which the
        // enderman's cast places it.
        SpectralAnvil anvil = drop(level, owner, 0.5, 3.9, 0.5);

        fall(level, anvil, 20);

        assertFalse(level.getAllEntities().contains(anvil));
        // The player drops from 20 to 12 health, 8 damage from a single hit, and gains 140 ticks
        // of heaviness.
        assertEquals(12.0F, player.m_21223_());
        assertEquals(140, heaviness(player));
    }

    @Test
    void fallingItHitsValidTargetsAroundButSparesItsOwnerAndAllies() {
        ServerLevel level = TestHost.level();
        RoyalEnderman owner = TestHost.spawn(level, RVEntityType.ROYAL_ENDERMAN.get(), 0.5, 0, -20.5);
        EnderMan ally = TestHost.spawn(level, EntityType.f_20566_, -1.5, 0, 0.5);
        ServerPlayer player = TestHost.player(level, 0.5, 0, 2.5);
        Villager gazed = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, -2.5);
        gazed.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        Villager plain = TestHost.spawn(level, EntityType.VILLAGER, -2.5, 0, -2.5);
        // Around the drop spot the player stands 2 blocks away and the ally 2, the gazed villager
        // 3, and the plain villager about 4.2, so that villager is both unmarked and the farthest.
        drop(level, owner, 0.5, 3.0, 0.5);

        // The owner steps beside the spot only once the hover is over, so it cannot wander into
        // the hovering anvil, which any contact would set off.
        TestHost.tick(level, 20);
        owner.m_6034_(2.5, 0, 0.5);
        TestHost.tick(level, 10);

        // The player and the gazed villager each lose 8. The owner, now 2 blocks beside the spot,
        // keeps full health, as do the ally and the plain villager, and none of them gains
        // heaviness.
        assertEquals(12.0F, player.m_21223_());
        assertEquals(gazed.m_21233_() - 8.0F, gazed.m_21223_());
        for (LivingEntity spared : new LivingEntity[] {owner, ally, plain}) {
            assertEquals(spared.m_21233_(), spared.m_21223_(), spared.toString());
            assertEquals(0, heaviness(spared));
        }
    }

    @Test
    void whileHoveringOnlyTheEntityTouchedIsHit() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        ServerPlayer beside = TestHost.player(level, 2.5, 0, 0.5);
        // Dropped at height 1.0, the anvil overlaps the player below it from the start.
        drop(level, TestHost.spawn(level, RVEntityType.ROYAL_ENDERMAN.get(), 0.5, 0, -20.5), 0.5, 1.0, 0.5);

        // A single hover tick is enough for the touched player to lose 8, while the player 2
        // blocks away keeps all 20.
        TestHost.tick(level, 1);

        assertEquals(12.0F, player.m_21223_());
        assertEquals(20.0F, beside.m_21223_());
    }

    @Test
    void aPlayersAnvilFallsSoonerHitsAnyoneLongerAndSparesThePlayerAndPets() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, -2.5, 0, 0.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        Wolf pet = TestHost.spawn(level, EntityType.WOLF, 2.5, 0, 0.5);
        pet.m_21828_(player);
        // An anvil owned by the player hovers for 15 ticks. It hits the unmarked villager for 8
        // with 200 ticks of heaviness, compared with 140 for the enderman's anvil, and spares the
        // player and the wolf.
        SpectralAnvil anvil = drop(level, player, 0.5, 3.9, 0.5);

        fall(level, anvil, 15);

        assertEquals(villager.m_21233_() - 8.0F, villager.m_21223_());
        assertEquals(200, heaviness(villager));
        assertEquals(pet.m_21233_(), pet.m_21223_());
        assertEquals(20.0F, player.m_21223_());
    }
}
