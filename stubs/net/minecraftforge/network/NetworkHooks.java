// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    /** The stand-in runs client and server in one level, so the spawn packet has nothing to apply. */
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return listener -> {
        };
    }
}
