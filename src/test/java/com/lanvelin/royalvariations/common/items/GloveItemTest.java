/*
 * Tests the spectral gauntlet's anvil drop by equipping it in the Curios hands slot, striking a
 * target repeatedly and counting SpectralAnvil entities in the level. wearer() seeds the level
 * random, so the number of hits before an anvil appears repeats from run to run. hitUntilAnvil
 * counts a success as the anvil count rising above its starting value.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import java.util.List;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

/** The spectral gauntlet worn in a Curios slot while its wearer hits mobs (seeded world random). */
class GloveItemTest {

    private static ServerPlayer wearer(ServerLevel level) {
        // Seed 20 fixes the hit-by-hit rolls; it is set before any hit so that the counts below
        // repeat.
        level.m_213780_().setSeed(20L);
        var player = TestHost.player(level, 0, 0, 0);
        CuriosApi.getCuriosHelper().setEquippedCurio(player, "hands", 0, new ItemStack(RVItems.SPECTRAL_GAUNTLET.get()));
        return player;
    }

    private static List<Entity> anvils(ServerLevel level) {
        return level.getAllEntities().stream().filter(SpectralAnvil.class::isInstance).toList();
    }

    /** Hits the target (healed each time) up to maxHits times, until an anvil appears; true if one did. */
    private static boolean hitUntilAnvil(ServerPlayer player, LivingEntity target, int maxHits) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        int before = anvils(level).size();
        // Stops at the first new anvil or after maxHits. Healing to m_21233_ before each swing
        // keeps the target alive, so every hit lands on a living mob.
        for (int hits = 0; hits < maxHits && anvils(level).size() == before; hits++) {
            target.setHealth(target.m_21233_());
            player.attack(target);
        }
        return anvils(level).size() > before;
    }

    @Test
    void wearersHitSometimesDropsAnAnvilAboveTheTargetThenNotFor140Ticks() {
        var level = TestHost.level();
        ServerPlayer player = wearer(level);
        LivingEntity villager = TestHost.spawn(level, EntityType.VILLAGER, 1, 0, 0);

        assertTrue(hitUntilAnvil(player, villager, 100));

        Entity anvil = anvils(level).get(0);
        assertEquals(villager.m_20185_(), anvil.m_20185_());
        // The anvil shares the target's x and sits one block above its head: y plus height plus 1,
        // within 1e-6.
        assertEquals(villager.m_20186_() + villager.m_20206_() + 1, anvil.m_20186_(), 1e-6);
        // Fifty more hits give nothing while the cooldown runs. After 139 ticks the gauntlet is
        // still cooling down, and one more tick, 140 in all, lets an anvil fall again.
        assertFalse(hitUntilAnvil(player, villager, 50));
        TestHost.tick(level, 139);
        assertTrue(player.m_36335_().m_41519_(RVItems.SPECTRAL_GAUNTLET.get()));
        TestHost.tick(level, 1);
        assertTrue(hitUntilAnvil(player, villager, 100));
    }

    @Test
    void alliesAreSparedAndAHeldGauntletDoesNothing() {
        var level = TestHost.level();
        ServerPlayer player = wearer(level);
        Wolf pet = TestHost.spawn(level, EntityType.WOLF, 1, 0, 0);
        // A wolf tamed by the wearer through m_21828_ must get no anvil in 100 hits.
        pet.m_21828_(player);
        assertFalse(hitUntilAnvil(player, pet, 100));

        var holder = TestHost.player(level, 0, 0, 5);
        // A gauntlet held in the main hand instead of worn must give no anvil over 100 hits.
        holder.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(RVItems.SPECTRAL_GAUNTLET.get()));
        assertFalse(hitUntilAnvil(holder, TestHost.spawn(level, EntityType.VILLAGER, 1, 0, 5), 100));
    }
}
