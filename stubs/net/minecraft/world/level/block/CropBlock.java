// Stand-in for the game's class (stubs/, see README): plain, for bone meal to grow something.
package net.minecraft.world.level.block;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** A crop growing through ages 0 to 7, one state per age; bone meal adds 2 to 5 ages. */
public class CropBlock extends Block implements BonemealableBlock {
    private final BlockState[] ages = new BlockState[8];

    public CropBlock(String name) {
        super(name, false);
        ages[0] = defaultBlockState();
        for (int i = 1; i < ages.length; i++) {
            ages[i] = new BlockState(this, false);
        }
    }

    public BlockState getStateForAge(int age) {
        return ages[Math.min(age, ages.length - 1)];
    }

    public int getAge(BlockState state) {
        return Arrays.asList(ages).indexOf(state);
    }

    @Override
    public boolean isValidBonemealTarget(Level level, BlockPos pos, BlockState state) {
        return getAge(state) < ages.length - 1;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        level.setBlock(pos, getStateForAge(getAge(state) + random.m_216332_(2, 5)));
    }
}
