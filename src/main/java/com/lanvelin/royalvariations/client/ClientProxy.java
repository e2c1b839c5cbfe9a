/*
 * Client-side RVProxy that reads the current player and level straight from the running Minecraft
 * client; either may be null, as the annotations state.
 */
package com.lanvelin.royalvariations.client;

import com.lanvelin.royalvariations.init.RVProxy;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientProxy implements RVProxy {

    @Override
    @Nullable
    public Player getPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }

    @Override
    @Nullable
    public Level getLevel() {
        return Minecraft.m_91087_().f_91073_;
    }
}
