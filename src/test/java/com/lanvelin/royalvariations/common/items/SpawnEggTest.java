/*
 * Uses each royal spawn egg on a block and checks that its matching royal entity appears on top of
 * it. eggs and mobs are parallel lists, paired by index.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import org.junit.jupiter.api.Test;

/** Each royal spawn egg used by a player on the ground. */
class SpawnEggTest {

    @Test
    void eachEggSpawnsItsRoyalMob() {
        TestHost.level();
        List<Item> eggs = List.of(RVItems.ROYAL_ZOMBIE_SPAWN_EGG.get(), RVItems.ROYAL_SKELETON_SPAWN_EGG.get(),
                RVItems.ROYAL_CREEPER_SPAWN_EGG.get(), RVItems.ROYAL_ENDERMAN_SPAWN_EGG.get());
        List<EntityType<?>> mobs = List.of(RVEntityType.ROYAL_ZOMBIE.get(), RVEntityType.ROYAL_SKELETON.get(),
                RVEntityType.ROYAL_CREEPER.get(), RVEntityType.ROYAL_ENDERMAN.get());
        for (int i = 0; i < 4; i++) {
            // Each egg gets a fresh level, so the first entity of the wanted type can only have
            // come from that egg.
            var level = TestHost.level();
            var player = TestHost.player(level, 0, 0, 0);
            player.setItemInHand(InteractionHand.MAIN_HAND, eggs.get(i).m_7968_());

            // Used on (4,-1,0), the egg must put the mob at (4,0,0), one block up on the top face
            // of the clicked block.
            player.useItemOn(new BlockPos(4, -1, 0), InteractionHand.MAIN_HAND);

            EntityType<?> mob = mobs.get(i);
            assertEquals(new BlockPos(4, 0, 0), level.getAllEntities().stream().filter(e -> e.m_6095_() == mob).findFirst().orElseThrow().m_20183_());
        }
    }
}
