/*
 * Checks the item model properties registered for the royal bow and the telelocator by reading
 * them through ItemProperties.getProperty, as a model would. For the bow, "pull" grows with draw
 * time: 0.5 after 10 ticks and 1.5 after 30, consistent with ticks divided by 20 and never capped
 * at 1. "pulling" is 1 only while the holder is using that very stack, and both properties read 0
 * with no holder. The telelocator's "active" becomes 1 once it is bound by use on a block, with or
 * without a holder.
 */
package com.lanvelin.royalvariations.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.items.RVItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The item properties the client setup registers, read as item models read them. */
class ItemPropertiesTest {
    /**
     * JUnit makes a new instance for each test by default, so every test gets its own level and
     * player.
     */
    private final ServerLevel level = TestHost.level();
    private final ServerPlayer player = TestHost.player(level, 0.5D, 0D, 0.5D);

    @Test
    void bowPullFollowsTheDrawAndTheTelelocatorShowsItsBinding() {
        ItemStack bow = new ItemStack(RVItems.ROYAL_BOW.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        player.m_150109_().m_36054_(new ItemStack(Items.ARROW, 16));
        player.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(level, 10);
        // After 10 ticks of drawing, pull is 10 / 20 = 0.5.
        assertEquals(0.5F, property(bow, "pull", player));
        assertEquals(1F, property(bow, "pulling", player));
        player.releaseUsingItem();
        // Once released, the stack is no longer in use, so both values drop to 0.
        assertEquals(0F, property(bow, "pull", player));
        assertEquals(0F, property(bow, "pulling", player));

        ItemStack telelocator = new ItemStack(RVItems.ROYAL_TELELOCATOR.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, telelocator);
        assertEquals(0F, property(telelocator, "active", player));
        player.useItemOn(new BlockPos(4, -1, 4), InteractionHand.MAIN_HAND);
        assertEquals(1F, property(telelocator, "active", player));
        // A null holder still reads 1, so the binding is read from the stack itself.
        assertEquals(1F, property(telelocator, "active", null));
    }

    @Test
    void pullCountsOnlyTheStackInUseAndGoesPastOne() {
        ItemStack drawn = new ItemStack(RVItems.ROYAL_BOW.get());
        ItemStack other = new ItemStack(RVItems.ROYAL_BOW.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, drawn);
        player.setItemInHand(InteractionHand.OFF_HAND, other);
        player.m_150110_().f_35937_ = true;
        player.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(level, 30);
        // After 30 ticks, pull is 1.5, past the 1.0 of a full draw.
        assertEquals(1.5F, property(drawn, "pull", player));
        // The off-hand bow is the same item with the same holder, but it is not the stack in use,
        // so it reads 0.
        assertEquals(0F, property(other, "pull", player));
        assertEquals(0F, property(other, "pulling", player));
        // With no holder, even the stack being drawn reads 0.
        assertEquals(0F, property(drawn, "pull", null));
        assertEquals(0F, property(drawn, "pulling", null));
    }

    private static float property(ItemStack stack, String name, LivingEntity holder) {
        // The property is called with a null level and 0 as the last int argument, as only the
        // stack and holder matter to these properties.
        return ItemProperties.getProperty(stack.m_41720_(), new ResourceLocation(name)).call(stack, null, holder, 0);
    }
}
