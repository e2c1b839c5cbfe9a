package com.lanvelin.royalvariations.common.network;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.common.network.server.SRemoveEffectPacket;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel. init() runs in common setup; nothing can be sent before that.
 */
public class RVNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static SimpleChannel INSTANCE;

    public static void init() {
        // Client and server must run the same protocol version to connect.
        INSTANCE = NetworkRegistry.newSimpleChannel(RoyalVariations.location("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        int id = 0;
        INSTANCE.registerMessage(id++, SRemoveEffectPacket.class, SRemoveEffectPacket::encode, SRemoveEffectPacket::decode, SRemoveEffectPacket::consume);
    }

    /**
     * Sends the message to every connected client.
     */
    public static <MSG> void sendToALL(MSG msg) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
