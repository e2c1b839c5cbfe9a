/*
 * Exercises the royal bomb on a TestHost level: a thrown projectile turns into a RoyalBomb entity
 * when it lands or hits something, and that bomb's fuse ends in a blast. bombs lists the landed
 * bombs, and thrown places a projectile from the player at a chosen spot with a chosen motion.
 * Each test then ticks until a bomb appears, within a tick budget.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.items.RVItems;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The thrown Royal Bomb lands as a Royal Bomb whose fuse ends in a blast that dazes. */
class RoyalBombTest {
    private static List<RoyalBomb> bombs(ServerLevel level) {
        return level.getAllEntities().stream().filter(RoyalBomb.class::isInstance).map(RoyalBomb.class::cast).toList();
    }

    /** A bomb thrown by the player from the spot, moving by the motion each tick. */
    private static RoyalBombProjectile thrown(ServerLevel level, ServerPlayer player, double x, double y, double z, Vec3 motion) {
        RoyalBombProjectile projectile = new RoyalBombProjectile(player, level);
        projectile.m_6034_(x, y, z);
        projectile.m_20256_(motion);
        level.m_7967_(projectile);
        return projectile;
    }

    @Test
    void aThrownBombLandsAndItsFortyTickFuseEndsInABlastThatDazes() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, 0.5);
        Villager witness = TestHost.spawn(level, EntityType.VILLAGER, 15.5, 0, 8.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RVItems.ROYAL_BOMB.get()));
        // Using the item in hand throws the bomb. The loop then ticks until a landed bomb exists,
        // for up to 60 ticks.
        player.useItem(InteractionHand.MAIN_HAND);
        for (int i = 0; i < 60 && bombs(level).isEmpty(); i++) {
            TestHost.tick(level, 1);
        }
        assertEquals(1, bombs(level).size());
        // Once the bomb exists, no projectile is left, so landing replaces one entity with the
        // other.
        assertTrue(level.getAllEntities().stream().noneMatch(RoyalBombProjectile.class::isInstance));
        RoyalBomb bomb = bombs(level).get(0);
        assertEquals(0.0, bomb.m_20186_());
        // The bomb rests on the ground at y 0, more than 1.5 blocks from the player's z of 0.5.
        assertTrue(bomb.m_20189_() > 2.0);

        // After 39 ticks the bomb is still present, and the 40th tick removes it. The witness at
        // (15.5, 8.5) ends up hurt and dazed for 200 ticks.
        TestHost.tick(level, 39);
        assertFalse(bomb.m_213877_());
        TestHost.tick(level, 1);

        assertTrue(bomb.m_213877_());
        assertTrue(witness.m_21223_() < witness.m_21233_());
        assertEquals(200, witness.m_21124_(RVEffects.DAZED.get()).getDuration());
    }

    @Test
    void hittingAnEntityHurtsItByHalfAPointAndSetsTheBombOneBlockAboveTheHit() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, -20.5);
        Villager villager = TestHost.spawn(level, EntityType.VILLAGER, 0.5, 0, 0.5);
        // The projectile starts 4 blocks above the villager and falls 0.5 a tick. The loop allows
        // it up to 10 ticks to hit.
        thrown(level, player, 0.5, 4.0, 0.5, new Vec3(0, -0.5, 0));

        for (int i = 0; i < 10 && bombs(level).isEmpty(); i++) {
            TestHost.tick(level, 1);
        }

        // The villager loses exactly half a point of health.
        assertEquals(villager.m_21233_() - 0.5F, villager.m_21223_());
        assertEquals(1, bombs(level).size());
        // The hit is on the top of the villager's box, grown by 0.3 as projectiles see it.
        assertEquals(1.95 + 0.3 + 1.0, bombs(level).get(0).m_20186_(), 1.0E-6);
    }

    @Test
    void itPassesThroughItsThrowersPetsAndLandsBelow() {
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player(level, 0.5, 0, -20.5);
        Wolf pet = TestHost.spawn(level, EntityType.WOLF, 0.5, 0, 0.5);
        // The wolf stands directly under the falling bomb after the call with the player. The bomb
        // leaves it at full health and comes to rest on the ground at y 0.
        pet.m_21828_(player);
        thrown(level, player, 0.5, 4.0, 0.5, new Vec3(0, -0.5, 0));

        for (int i = 0; i < 20 && bombs(level).isEmpty(); i++) {
            TestHost.tick(level, 1);
        }

        assertEquals(pet.m_21233_(), pet.m_21223_());
        assertEquals(0.0, bombs(level).get(0).m_20186_());
    }
}
