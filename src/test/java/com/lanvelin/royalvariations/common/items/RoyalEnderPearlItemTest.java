/*
 * Throws the royal ender pearl from a player's main hand and follows it. The first test ticks
 * until the pearl is removed, then compares the positions of pearl and player and looks for the
 * END_SPLASH sound and END_POOF particles. The second checks the item cooldown and the creative
 * case across repeated throws.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.entities.projectile.ThrownRoyalEnderPearl;
import com.lanvelin.royalvariations.init.RVSounds;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

/** The royal ender pearl thrown by a player. */
class RoyalEnderPearlItemTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    @Test
    void thrownPearlCarriesItsThrowerToWhereItLands() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        player.setItemInHand(HAND, new ItemStack(RVItems.ROYAL_ENDER_PEARL.get()));
        player.useItem(HAND);
        // Index 1 relies on the player being the level's first entity and the pearl its second.
        ThrownRoyalEnderPearl pearl = (ThrownRoyalEnderPearl) level.getAllEntities().get(1);
        // Ticks up to 100 times and stops once m_213877_ turns true. It must then be true with the
        // pearl more than 5 blocks along z, and the player must stand exactly where the pearl
        // ended.
        for (int i = 0; i < 100 && !pearl.m_213877_(); i++) {
            TestHost.tick(level, 1);
        }
        assertTrue(pearl.m_213877_() && pearl.m_20189_() > 5, "landed at " + pearl.m_20182_());
        assertEquals(0, pearl.m_20182_().distanceTo(player.m_20182_()), 1e-9);
        assertTrue(level.getPlayedSounds().contains(RVSounds.END_SPLASH.get()));
        assertTrue(level.getSentParticles().stream().anyMatch(sent -> sent.type() == RVParticleTypes.END_POOF.get()));
    }

    @Test
    void throwCoolsDownTwentyTicksAndCreativeKeepsThePearl() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        Item pearl = RVItems.ROYAL_ENDER_PEARL.get();
        player.setItemInHand(HAND, new ItemStack(pearl, 3));
        player.useItem(HAND);
        // A second throw straight away returns PASS and uses nothing, so only one of the three
        // pearls is gone.
        assertEquals(InteractionResult.PASS, player.useItem(HAND));
        assertEquals(2, player.m_21205_().getCount());
        // The cooldown is still on at tick 19 and off at tick 20.
        TestHost.tick(level, 19);
        assertTrue(player.m_36335_().m_41519_(pearl));
        TestHost.tick(level, 1);
        assertFalse(player.m_36335_().m_41519_(pearl));
        // With f_35937_ set, the throw still starts a cooldown but the count stays at 2.
        player.m_150110_().f_35937_ = true;
        player.useItem(HAND);
        assertTrue(player.m_36335_().m_41519_(pearl));
        assertEquals(2, player.m_21205_().getCount());
    }
}
