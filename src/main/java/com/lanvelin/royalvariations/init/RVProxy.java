package com.lanvelin.royalvariations.init;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Per-side access to the local player and level. Each side returns null where it has none, so
 * callers must check.
 */
public interface RVProxy {

    @Nullable
    Player getPlayer();

    @Nullable
    Level getLevel();
}
