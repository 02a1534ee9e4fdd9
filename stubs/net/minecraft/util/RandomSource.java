// Stand-in for Minecraft's RandomSource over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }
    public static RandomSource create() { return new RandomSource(System.nanoTime()); }
    public int nextInt(int bound) { return random.nextInt(bound); }
}
