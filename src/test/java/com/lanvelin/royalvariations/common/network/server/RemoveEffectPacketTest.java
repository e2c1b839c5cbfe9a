/*
 * Checks that an SRemoveEffectPacket sent through RVNetwork.sendToALL removes one effect from one
 * entity in the client level held in Minecraft.m_91087_().f_91073_. Each test starts with a fresh
 * ClientLevel holding a villager that has both TRAPPED and MARKED for 100 ticks. The packet names
 * the entity by its m_19879_ id and the effect by MobEffect.m_19459_. The client level is cleared
 * after each test because that instance outlives the test.
 */
package com.lanvelin.royalvariations.common.network.server;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvelin.royalvariations.TestHost;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.network.RVNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The remove-effect message sent on the mod's channel, handled in the client's level. */
class RemoveEffectPacketTest {
    private ClientLevel client;
    private Villager villager;

    @BeforeEach
    void clientWithAMarkedAndTrappedVillager() {
        TestHost.level();
        client = new ClientLevel(Level.OVERWORLD);
        villager = EntityType.VILLAGER.create(client);
        client.m_7967_(villager);
        villager.m_7292_(new MobEffectInstance(RVEffects.TRAPPED.get(), 100));
        villager.m_7292_(new MobEffectInstance(RVEffects.MARKED.get(), 100));
        // The level is installed last, once the villager and its effects are in it, so the
        // packet's handler finds them there.
        Minecraft.m_91087_().f_91073_ = client;
    }

    @AfterEach
    void noClientLevel() {
        Minecraft.m_91087_().f_91073_ = null;
    }

    @Test
    void sentToAllItRemovesTheNamedEffectFromThatEntityInTheClientLevel() {
        RVNetwork.sendToALL(new SRemoveEffectPacket(villager.m_19879_(), MobEffect.m_19459_(RVEffects.TRAPPED.get())));
        assertFalse(villager.m_21023_(RVEffects.TRAPPED.get()));
        // Only the named effect goes, so MARKED must remain.
        assertTrue(villager.m_21023_(RVEffects.MARKED.get()));
    }

    @Test
    void anUnknownEntityOrEffectOrNoClientLevelChangesNothing() {
        int trapped = MobEffect.m_19459_(RVEffects.TRAPPED.get());
        // The id is offset by 1000 so that it names no entity in this level.
        RVNetwork.sendToALL(new SRemoveEffectPacket(villager.m_19879_() + 1000, trapped));
        // 100000 is used as an effect id that no registered effect has.
        RVNetwork.sendToALL(new SRemoveEffectPacket(villager.m_19879_(), 100000));
        // With the client level cleared, the last packet, which would otherwise remove TRAPPED,
        // has no level to act on.
        Minecraft.m_91087_().f_91073_ = null;
        RVNetwork.sendToALL(new SRemoveEffectPacket(villager.m_19879_(), trapped));
        // None of the three sends removed anything, so both effects are still present.
        assertTrue(villager.m_21023_(RVEffects.TRAPPED.get()));
        assertTrue(villager.m_21023_(RVEffects.MARKED.get()));
    }
}
