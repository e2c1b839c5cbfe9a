/*
 * Checks the royal bone and royal bone meal through the player's own interaction paths: interactOn
 * with a wolf for the bone, and useItemOn a wheat block for the meal. bones() puts a stack of 2 in
 * the main hand and returns that same stack, so the count checks see what each interaction used
 * up.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The royal bone given to a wolf and royal bone meal used on a crop, by a player. */
class RoyalBoneItemTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    private static ItemStack bones(ServerPlayer player) {
        ItemStack bones = new ItemStack(RVItems.ROYAL_BONE.get(), 2);
        player.setItemInHand(HAND, bones);
        return bones;
    }

    @Test
    void boneTamesAWildWolfAtOnceSittingAndIsUsedUpUnlessCreative() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        Wolf wolf = TestHost.spawn(level, EntityType.WOLF, 2, 0, 0);
        ItemStack bones = bones(player);

        // One use must return SUCCESS, make the player the owner read by m_269323_, sit the wolf
        // and take the stack from 2 to 1.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(wolf, HAND));

        assertSame(player, wolf.m_269323_());
        assertTrue(wolf.isOrderedToSit());
        assertEquals(1, bones.getCount());
        // With f_35937_ set on the player's m_150110_, which is the creative case in the test's
        // name, a second wild wolf is used on and the count must stay at 1.
        player.m_150110_().f_35937_ = true;
        player.interactOn(TestHost.spawn(level, EntityType.WOLF, -2, 0, 0), HAND);
        assertEquals(1, bones.getCount());
    }

    @Test
    void tameOrAngryWolfIsLeftAlone() {
        var level = TestHost.level();
        var owner = TestHost.player(level, 0, 0, 5);
        var player = TestHost.player(level, 0, 0, 0);
        Wolf tame = TestHost.spawn(level, EntityType.WOLF, 2, 0, 0);
        tame.m_21828_(owner);
        Wolf angry = TestHost.spawn(level, EntityType.WOLF, -2, 0, 0);
        // m_6825_ is called on the second wolf for the angry case. Both it and the owned wolf must
        // return PASS, keep their owner state and leave both bones.
        angry.m_6825_();
        ItemStack bones = bones(player);

        assertEquals(InteractionResult.PASS, player.interactOn(tame, HAND));
        assertEquals(InteractionResult.PASS, player.interactOn(angry, HAND));

        assertSame(owner, tame.m_269323_());
        assertNull(angry.m_269323_());
        assertEquals(2, bones.getCount());
    }

    @Test
    void boneMealGrowsACropAndIsUsedUp() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        BlockPos pos = new BlockPos(2, 0, 0);
        level.setBlock(pos, Blocks.WHEAT.defaultBlockState());
        ItemStack meal = new ItemStack(RVItems.ROYAL_BONE_MEAL.get(), 2);
        player.setItemInHand(HAND, meal);

        // One use on the wheat at (2,0,0) must leave its age between 2 and 5, so growth varies but
        // is at least two stages; the meal count goes from 2 to 1.
        player.useItemOn(pos, HAND);

        int age = Blocks.WHEAT.getAge(level.m_8055_(pos));
        assertTrue(age >= 2 && age <= 5, "age " + age);
        assertEquals(1, meal.getCount());
    }
}
