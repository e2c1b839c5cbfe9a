// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;
    private final boolean solid;

    public BlockState(Block block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public Block getBlock() {
        return block;
    }

    /** Solid: entities stand on it and cannot pass it. */
    public boolean m_280555_() {
        return solid;
    }

    public FluidState m_60819_() {
        return FluidState.EMPTY;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
