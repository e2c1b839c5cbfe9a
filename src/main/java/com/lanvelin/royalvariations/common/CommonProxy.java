package com.lanvelin.royalvariations.common;

import com.lanvelin.royalvariations.init.RVProxy;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Non-client side of RVProxy. A dedicated server has no single player or level, so both getters
 * return null.
 */
public class CommonProxy implements RVProxy {

    @Override
    @Nullable
    public Player getPlayer() {
        return null;
    }

    @Override
    @Nullable
    public Level getLevel() {
        return null;
    }
}
