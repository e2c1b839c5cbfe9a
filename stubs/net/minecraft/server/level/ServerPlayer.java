// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/** The player on the server side of a level. */
public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}
