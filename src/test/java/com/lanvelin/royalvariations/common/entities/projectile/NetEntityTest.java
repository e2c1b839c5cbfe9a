/*
 * Exercises the net entity on a TestHost level. A player's attack on a royal skeleton makes a net
 * appear, and the net holds the player in place with the trapped effect. Only some hits remove it.
 * nets collects every NetEntity in the level and is shared by the tests.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class NetEntityTest {
    /** The royal skeleton's net holds its attacker in place until an axe cuts it. */
    @Test
    void netHoldsItsTargetUntilAnAxeCutsIt() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        RoyalSkeleton royal = TestHost.spawn(level, RVEntityType.ROYAL_SKELETON.get(), 0.5, 0, 3.5);

        // The player's attack on the skeleton is what produces the net. Calling get(0) fails with
        // an index error if no net exists.
        player.attack(royal);
        NetEntity net = nets(level).get(0);
        TestHost.tick(level, 20);
        assertTrue(player.m_21023_(RVEffects.TRAPPED.get()));
        // After 20 ticks the net sits on the player's exact position, within 1e-9.
        assertEquals(0, net.m_20182_().distanceTo(player.m_20182_()), 1e-9);

        // Hitting the net with the same held item removes it at once and lifts trapped. The scrap
        // particles are checked in what the test level recorded as sent.
        player.attack(net);
        assertTrue(net.m_213877_());
        assertFalse(player.m_21023_(RVEffects.TRAPPED.get()));
        assertTrue(level.getSentParticles().stream().anyMatch(p -> p.type() == RVParticleTypes.SCRAPS_NET.get()));
    }

    /** Only a melee or player hit with an axe cuts the net: a bare hand or a sword does not, a zombie's axe does. */
    @Test
    void onlyAnAxeHitCutsTheNet() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        // The net is made directly, with null as its second argument and the player as its third.
        // One tick passes before the hits below.
        NetEntity net = new NetEntity(level, null, player);
        level.m_7967_(net);
        TestHost.tick(level, 1);

        // The first hit is made with an empty hand and the second with f_42383_. After both hits
        // and a tick, the net remains and the player is still trapped.
        player.attack(net);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42383_));
        player.attack(net);
        TestHost.tick(level, 1);
        assertFalse(net.m_213877_());
        assertTrue(player.m_21023_(RVEffects.TRAPPED.get()));

        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 1.5, 0, 0.5);
        zombie.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        // A zombie holding the item the first test's player used removes the net with its own
        // attack. The outcome depends on the held item, not on the attacker being a player.
        zombie.m_7327_(net);
        assertTrue(net.m_213877_());
        assertFalse(player.m_21023_(RVEffects.TRAPPED.get()));
    }

    static List<NetEntity> nets(ServerLevel level) {
        return level.getAllEntities().stream().filter(NetEntity.class::isInstance).map(NetEntity.class::cast).toList();
    }
}
