// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    /** Seeds the new sources: a run started with -Dstandin.seed=N draws the same numbers again. */
    private static final Random SEEDS = new Random(Long.getLong("standin.seed", System.nanoTime()));
    private final Random random;

    private RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random(SEEDS.nextLong()));
    }

    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }

    public float m_188501_() {
        return random.nextFloat();
    }

    public double m_188500_() {
        return random.nextDouble();
    }

    public boolean m_188499_() {
        return random.nextBoolean();
    }

    public double m_188583_() {
        return random.nextGaussian();
    }

    public int m_216332_(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
