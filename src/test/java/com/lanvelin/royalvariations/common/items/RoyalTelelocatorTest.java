/*
 * Drives the royal telelocator: useItemOn a block binds it, useItem held over ticks teleports the
 * user, and the active property together with getPosition and getBlockPos read the binding. BLOCK
 * lies at y -1, so its top face is at y 0, where the user is expected to land.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The royal telelocator bound to a block and held in use by a player. */
class RoyalTelelocatorTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final BlockPos BLOCK = new BlockPos(10, -1, 5);

    @Test
    void boundTelelocatorHeldFourSecondsMovesTheUserAboveTheBlock() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        ItemPropertyFunction active = ItemProperties.getProperty(RVItems.ROYAL_TELELOCATOR.get(), new ResourceLocation("active"));
        ItemStack telelocator = new ItemStack(RVItems.ROYAL_TELELOCATOR.get());
        player.setItemInHand(HAND, telelocator);

        // Binding must record both the block and Level.OVERWORLD and turn the active property to
        // 1.
        player.useItemOn(BLOCK, HAND);
        GlobalPos bound = RoyalTelelocator.getPosition(telelocator);
        assertEquals(BLOCK, bound.m_122646_());
        assertEquals(Level.OVERWORLD, bound.m_122640_());
        assertEquals(1.0F, active.call(telelocator, null, player, 0));

        player.useItem(HAND);
        // After 79 ticks of use x is still 0. The 80th tick, four seconds at 20 ticks a second,
        // moves the player to the block's centre at 10.5 and 5.5 with y between 0 and 0.5, and
        // replaces the held stack with an EMPTY_ROYAL_TELELOCATOR.
        TestHost.tick(level, 79);
        assertEquals(0.0D, player.m_20185_());
        TestHost.tick(level, 1);

        assertEquals(10.5D, player.m_20185_());
        assertEquals(5.5D, player.m_20189_());
        assertTrue(player.m_20186_() >= 0.0D && player.m_20186_() <= 0.5D, "y " + player.m_20186_());
        assertTrue(player.m_21205_().m_150930_(RVItems.EMPTY_ROYAL_TELELOCATOR.get()));
    }

    @Test
    void unboundOneOnlyBindsAndABoundOneKeepsItsBlockAndWorksOnlyInItsDimension() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        ItemStack telelocator = new ItemStack(RVItems.ROYAL_TELELOCATOR.get());
        player.setItemInHand(HAND, telelocator);
        // Used before any binding, it does not start use: m_6117_ reads false.
        player.useItem(HAND);
        assertFalse(player.m_6117_());
        player.useItemOn(BLOCK, HAND);
        // Once bound, it returns PASS on a different block and keeps BLOCK.
        assertEquals(InteractionResult.PASS, player.useItemOn(new BlockPos(-3, -1, 2), HAND));
        assertEquals(BLOCK, RoyalTelelocator.getBlockPos(telelocator));

        // The same stack handed to a player in a NETHER level does not start use and sends the
        // outDim key, while the first player has received no message.
        var traveller = TestHost.player(new ServerLevel(Level.NETHER), 0, 0, 0);
        traveller.setItemInHand(HAND, telelocator);
        traveller.useItem(HAND);

        assertFalse(traveller.m_6117_());
        assertEquals("info.royalvariations.telelocator.outDim", traveller.getLastMessage().getString());
        assertNull(player.getLastMessage());
    }
}
