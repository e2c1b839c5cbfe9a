/*
 * Runs a full draw of the royal bow by a player: useItem starts the draw, ticks advance it and
 * releaseUsingItem fires. The bow's registered pull and pulling item properties are read along the
 * way. The arrows go into inventory slot 5 rather than a hand, so the bow has to find them in the
 * inventory.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;
import java.util.List;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The royal bow drawn by a player, shooting royal arrows from the inventory. */
class RoyalBowItemTest {

    @Test
    void drawnBowShootsARoyalArrowAndItsPropertiesFollowTheDraw() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        ItemStack bow = new ItemStack(RVItems.ROYAL_BOW.get());
        ItemStack arrows = new ItemStack(RVItems.ROYAL_ARROW.get(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        player.m_150109_().items.set(5, arrows);
        ItemPropertyFunction pull = ItemProperties.getProperty(bow.m_41720_(), new ResourceLocation("pull"));
        ItemPropertyFunction pulling = ItemProperties.getProperty(bow.m_41720_(), new ResourceLocation("pulling"));

        player.useItem(InteractionHand.MAIN_HAND);
        TestHost.tick(level, 10);
        // After 10 ticks pull reads 0.5, which puts a full pull at 20 ticks; pulling reads 1 while
        // the bow is in use.
        assertEquals(0.5F, pull.call(bow, null, player, 0));
        assertEquals(1.0F, pulling.call(bow, null, player, 0));
        TestHost.tick(level, 10);
        // Released after 20 ticks in all. Exactly one RoyalArrow must exist, owned by the player
        // through m_19749_; the stack goes from 3 to 2 and pulling drops back to 0.
        player.releaseUsingItem();

        List<RoyalArrow> shot = level.getAllEntities().stream().filter(RoyalArrow.class::isInstance).map(RoyalArrow.class::cast).toList();
        assertEquals(1, shot.size());
        assertSame(player, shot.get(0).m_19749_());
        assertEquals(2, arrows.getCount());
        assertEquals(0.0F, pulling.call(bow, null, player, 0));
    }
}
