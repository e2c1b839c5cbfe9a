package com.lanvelin.royalvariations.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Particle bursts sent from the server.
 */
public class ServerParticleUtil {

    /**
     * A burst of the given particle spread over the top of the block at pos, the way breaking it
     * would scatter pieces.
     */
    public static void blockBreakParticles(ParticleOptions particle, BlockPos pos, BlockState state, ServerLevel serverLevel) {
        serverLevel.m_8767_(particle, pos.m_123341_() + 0.5D, pos.m_123342_() + 1.0D, pos.m_123343_() + 0.5D, 12, 0.3D, 0.1D, 0.3D, 0.05D);
    }
}
