package com.lanvelin.royalvariations.common.network.server;

import com.lanvelin.royalvariations.RoyalVariations;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the server: the client removes the effect with effectId from the entity with entityId.
 */
public class SRemoveEffectPacket {
    private final int entityId;
    private final int effectId;

    public SRemoveEffectPacket(int entityId, int effectId) {
        this.entityId = entityId;
        this.effectId = effectId;
    }

    /**
     * Entity id then effect id; decode reads them in the same order.
     */
    public static void encode(SRemoveEffectPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.entityId);
        buffer.writeInt(packet.effectId);
    }

    public static SRemoveEffectPacket decode(FriendlyByteBuf buffer) {
        return new SRemoveEffectPacket(buffer.readInt(), buffer.readInt());
    }

    /**
     * Handled on the client: the proxy gives the client level, which is null on a server.
     */
    public static void consume(SRemoveEffectPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Level level = RoyalVariations.PROXY.getLevel();
            if (level != null) {
                Entity entity = level.m_6815_(packet.entityId);
                MobEffect effect = MobEffect.m_19453_(packet.effectId);
                if (entity instanceof LivingEntity livingEntity && effect != null) {
                    livingEntity.m_21195_(effect);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
