/*
 * Uses the royal staff from a player's main hand and reads ROYAL_BLESSING on the user and on
 * nearby wolves, along with the staff's damage and how long it refuses reuse. pet() spawns a wolf
 * on the x axis and ties it to an owner, so its distance from a user at the origin equals its x.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The royal staff used by a player. */
class RoyalStaffItemTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static Wolf pet(ServerLevel level, Player owner, double x) {
        Wolf wolf = TestHost.spawn(level, EntityType.WOLF, x, 0, 0);
        wolf.m_21828_(owner);
        return wolf;
    }

    private static MobEffectInstance blessing(LivingEntity entity) {
        return entity.m_21124_(RVEffects.ROYAL_BLESSING.get());
    }

    @Test
    void staffBlessesTheUserAndItsPetsThenWearsAndCoolsDown() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        Wolf wolf = pet(level, player, 12);
        ItemStack staff = new ItemStack(RVItems.ROYAL_STAFF.get());
        player.setItemInHand(HAND, staff);

        player.useItem(HAND);

        // The user gets 400 ticks with m_19564_ at 0, and the owned wolf 12 blocks away gets 600
        // ticks with 1. The staff takes one point of damage.
        assertEquals(400, blessing(player).getDuration());
        assertEquals(0, blessing(player).m_19564_());
        assertEquals(600, blessing(wolf).getDuration());
        assertEquals(1, blessing(wolf).m_19564_());
        assertEquals(1, staff.getDamageValue());
        int ticks = 0;
        // Counts ticks while useItem keeps returning PASS, capped at 1000. Exactly 300 means a
        // 300-tick cooldown, and the use that ends the loop adds a second point of damage.
        for (; player.useItem(HAND) == InteractionResult.PASS && ticks < 1000; ticks++) {
            TestHost.tick(level, 1);
        }
        assertEquals(300, ticks);
        assertEquals(2, staff.getDamageValue());
    }

    @Test
    void onlyTheUsersOwnPetsWithinThirteenBlocksAreBlessed() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        var other = TestHost.player(level, 0, 0, 5);
        // Another player's wolf 3 blocks away, the user's own wolf at 14 blocks and a wild wolf at
        // x -3 must all stay unblessed, as must the other player. With the wolf at 12 blocks
        // blessed in the first test, the reach falls between 12 and 14 blocks.
        Wolf othersPet = pet(level, other, 3);
        Wolf farPet = pet(level, player, 14);
        Wolf wild = TestHost.spawn(level, EntityType.WOLF, -3, 0, 0);
        player.setItemInHand(HAND, new ItemStack(RVItems.ROYAL_STAFF.get()));

        player.useItem(HAND);

        assertNull(blessing(othersPet));
        assertNull(blessing(farPet));
        assertNull(blessing(wild));
        assertNull(blessing(other));
    }
}
