/*
 * Plays ItemLoopSound for a player who is partway through an item use, then steps server and
 * client one tick at a time to check where the sound sits and when it stops. The helpers start a
 * real use: a telelocator is used on a block and then used, or the royal bow is drawn with an
 * arrow in the inventory. Each step ticks the server before the client, so a use that ended on the
 * server is already over when the sound manager ticks the sound.
 */
package com.lanvelin.royalvariations.client.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.init.RVSounds;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The loop sound a caller plays for an entity using an item, as the sound manager ticks it. */
class ItemLoopSoundTest {
    private final ServerLevel level = TestHost.level();
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void followsAPlayerHoldingTheTelelocatorAndStopsWhenLetGo() {
        ServerPlayer player = holdingBoundTelelocator(0.5D);
        ItemLoopSound sound = play(player);
        // Before any tick has run, the sound already reports the player's position.
        assertEquals(List.of(0.5D, 0D, 0.5D), at(sound));
        player.m_6034_(3.5D, 0D, 6.5D);
        tick();
        assertEquals(List.of(3.5D, 0D, 6.5D), at(sound));
        assertTrue(minecraft.soundManager.isActive(sound));
        // Releasing ends the use on the server; one tick later the sound reports stopped and the
        // manager no longer holds it.
        player.releaseUsingItem();
        tick();
        assertTrue(sound.isStopped());
        assertFalse(minecraft.soundManager.isActive(sound));
    }

    @Test
    void stopsWhenTheUseEndsOrItsEntityDies() {
        // The telelocator's 80-tick use ends by itself with the teleport.
        ItemLoopSound finished = play(holdingBoundTelelocator(0.5D));
        ServerPlayer dying = drawingTheBow(2.5D);
        ItemLoopSound died = play(dying);
        // After 79 ticks both uses are still running: the telelocator's 80-tick use has one tick
        // left, and the bow is still drawn.
        for (int t = 0; t < 79; t++) {
            tick();
        }
        assertFalse(finished.isStopped());
        assertFalse(died.isStopped());
        // Out of health but still in the level, as through a death animation.
        dying.setHealth(0F);
        // This tick is the 80th. It ends the telelocator use, and it sees zero health on the bow
        // holder, so both sounds stop on the same tick.
        tick();
        assertTrue(finished.isStopped());
        assertTrue(died.isStopped());
    }

    private ServerPlayer holdingBoundTelelocator(double x) {
        ServerPlayer player = TestHost.player(level, x, 0D, 0.5D);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RVItems.ROYAL_TELELOCATOR.get()));
        // The block use comes before useItem, so the telelocator is already bound when the use
        // starts.
        player.useItemOn(new BlockPos(20, -1, 20), InteractionHand.MAIN_HAND);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_6117_());
        return player;
    }

    private ServerPlayer drawingTheBow(double x) {
        ServerPlayer player = TestHost.player(level, x, 0D, 0.5D);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RVItems.ROYAL_BOW.get()));
        player.m_150109_().m_36054_(new ItemStack(Items.ARROW));
        player.useItem(InteractionHand.MAIN_HAND);
        return player;
    }

    private ItemLoopSound play(ServerPlayer player) {
        // END_SPLASH is only the event to loop; the tests check position and lifetime, not which
        // sound plays.
        ItemLoopSound sound = new ItemLoopSound(RVSounds.END_SPLASH.get(), player);
        minecraft.soundManager.play(sound);
        return sound;
    }

    /** A game tick: the server's, then the client's (where sounds tick). */
    private void tick() {
        // The server ticks first so that a use ending there is visible when the client ticks the
        // sound.
        TestHost.tick(level, 1);
        minecraft.tick();
    }

    private static List<Double> at(ItemLoopSound sound) {
        return List.of(sound.getX(), sound.getY(), sound.getZ());
    }
}
