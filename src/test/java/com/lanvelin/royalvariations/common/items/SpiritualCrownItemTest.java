/*
 * Uses the spiritual crown from a player's hand on mobs and follows the conversion. The use
 * returns CONSUME and marks the mob flashing through RVCapHelper, and ten ticks later the plain
 * mob is gone and its royal variant stands in its place. alive() counts only entities of a type
 * that are not yet removed, so the removed original is left out. Each conversion runs in its own
 * level so that the royal entity found is the converted one.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The spiritual crown used by a player on a mob. */
class SpiritualCrownItemTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static ItemStack crown(ServerPlayer player, int count) {
        ItemStack crown = new ItemStack(RVItems.SPIRITUAL_CROWN.get(), count);
        player.setItemInHand(HAND, crown);
        return crown;
    }

    private static List<Entity> alive(ServerLevel level, EntityType<?> type) {
        return level.getAllEntities().stream().filter(e -> e.m_6095_() == type && !e.m_213877_()).toList();
    }

    @Test
    void crownedMobFlashesThenBecomesItsRoyalVariantFacingTheSameWay() {
        TestHost.level();
        // plain and royal are parallel lists: index i pairs a vanilla mob type with the royal type
        // it should turn into.
        List<EntityType<? extends Mob>> plain = List.of(EntityType.ZOMBIE, EntityType.SKELETON, EntityType.CREEPER, EntityType.f_20566_);
        List<EntityType<?>> royal = List.of(RVEntityType.ROYAL_ZOMBIE.get(), RVEntityType.ROYAL_SKELETON.get(),
                RVEntityType.ROYAL_CREEPER.get(), RVEntityType.ROYAL_ENDERMAN.get());
        for (int i = 0; i < 4; i++) {
            var level = TestHost.level();
            var player = TestHost.player(level, 0, 0, 0);
            Mob mob = TestHost.spawn(level, plain.get(i), 3, 0, 0);
            // Yaw is set to 33 before crowning, and the royal mob's m_146908_ must match the
            // original's afterwards.
            mob.m_146922_(33.0F);
            crown(player, 1);

            assertEquals(InteractionResult.CONSUME, player.interactOn(mob, HAND));
            assertTrue(player.m_21205_().m_41619_() && RVCapHelper.isFlashing(mob));
            // The mob must still be present after 9 ticks and be replaced on the 10th, so the
            // flash lasts exactly 10 ticks.
            TestHost.tick(level, 9);
            assertFalse(mob.m_213877_());
            TestHost.tick(level, 1);

            assertTrue(alive(level, plain.get(i)).isEmpty());
            assertEquals(mob.m_146908_(), alive(level, royal.get(i)).get(0).m_146908_(), royal.get(i).toString());
        }
    }

    @Test
    void flashingMobAndOtherKindsAreRefusedAndTheCrownKept() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 3, 0, 0);
        ItemStack crowns = crown(player, 3);
        // The first use takes one crown and starts the flash. Repeating it on the flashing zombie
        // and using it on a wolf must both return PASS, so the stack only goes from 3 to 2.
        player.interactOn(zombie, HAND);

        assertEquals(InteractionResult.PASS, player.interactOn(zombie, HAND));
        assertEquals(InteractionResult.PASS, player.interactOn(TestHost.spawn(level, EntityType.WOLF, 0, 0, 3), HAND));
        assertEquals(2, crowns.getCount());
    }

    @Test
    void walkingMobIsHeldStillWhileItFlashes() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        Zombie zombie = TestHost.spawn(level, EntityType.ZOMBIE, 10, 0, 0);
        // The zombie starts 10 blocks away with the player as its target and is ticked until it
        // has walked past x 9.5, for at most 40 ticks.
        zombie.m_6710_(player);
        for (int i = 0; i < 40 && zombie.m_20185_() > 9.5; i++) {
            TestHost.tick(level, 1);
        }
        crown(player, 1);
        player.interactOn(zombie, HAND);
        // Its x is recorded after 4 ticks of flashing. Over the next 5 ticks it may move less than
        // 0.1, and on the 10th tick it must be removed.
        TestHost.tick(level, 4);
        double x = zombie.m_20185_();
        TestHost.tick(level, 5);
        assertTrue(x < 9.5 && Math.abs(zombie.m_20185_() - x) < 0.1, "walked from " + x + " to " + zombie.m_20185_());
        TestHost.tick(level, 1);
        assertTrue(zombie.m_213877_());
    }
}
