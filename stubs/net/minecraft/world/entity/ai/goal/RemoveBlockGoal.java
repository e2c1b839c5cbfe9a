// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** Walks to a nearby block of one kind, works at it for a while (with sounds) and breaks it. */
public class RemoveBlockGoal extends Goal {
    private final Block blockToRemove;
    private final PathfinderMob removerMob;
    private final double speedModifier;
    private final int verticalSearchRange;
    private BlockPos target;
    private int ticksSinceReachedGoal;

    public RemoveBlockGoal(Block block, PathfinderMob mob, double speedModifier, int verticalSearchRange) {
        this.blockToRemove = block;
        this.removerMob = mob;
        this.speedModifier = speedModifier;
        this.verticalSearchRange = verticalSearchRange;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        // Unlike the game's goal, nothing here checks the mobGriefing game rule, so a 1-in-20 roll
        // alone decides whether the search runs.
        if (removerMob.m_217043_().m_188503_(20) != 0) {
            return false;
        }
        target = removerMob.m_9236_().findBlock(removerMob.m_20183_(), 8, verticalSearchRange, blockToRemove);
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return target != null && removerMob.m_9236_().m_8055_(target).getBlock() == blockToRemove;
    }

    @Override
    public void m_8056_() {
        ticksSinceReachedGoal = 0;
        removerMob.m_21573_().moveTo(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, speedModifier);
    }

    @Override
    public void m_8037_() {
        Level level = removerMob.m_9236_();
        double distanceSqr = removerMob.m_20275_(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D);
        if (distanceSqr > m_8052_() * m_8052_()) {
            removerMob.m_21573_().moveTo(target.m_123341_() + 0.5D, target.m_123342_(), target.m_123343_() + 0.5D, speedModifier);
            return;
        }
        if (++ticksSinceReachedGoal % 2 == 0) {
            m_7659_(level, target);
        }
        if (ticksSinceReachedGoal > 60) {
            level.setBlock(target, Blocks.AIR.defaultBlockState());
            m_5777_(level, target);
            target = null;
        }
    }

    public void m_7659_(LevelAccessor level, BlockPos pos) {
    }

    public void m_5777_(Level level, BlockPos pos) {
    }

    public double m_8052_() {
        return 1.0D;
    }
}
