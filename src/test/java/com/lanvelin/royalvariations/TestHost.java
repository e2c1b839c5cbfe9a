package com.lanvelin.royalvariations;

import java.nio.file.Path;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInHost;

/**
 * Loads the mod once for the test run, on the client dist (which runs the server side too), the
 * way the host loads it, and gives tests fresh levels to tick.
 */
public final class TestHost {
    private TestHost() {
    }

    public static ServerLevel level() {
        try {
            StandInHost.load(Dist.CLIENT, Path.of("target", "test-config"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new ServerLevel(Level.OVERWORLD);
    }

    /** Makes the entity at the position and adds it to the level as a fresh entity. */
    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** A server player standing at the position, added to the level. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** Runs whole server ticks: the tick events and every entity. */
    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            StandInHost.tickServer(level);
        }
    }
}
