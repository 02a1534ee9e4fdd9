// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;
        private static final List<Direction> FACES = List.of(NORTH, EAST, SOUTH, WEST);
        public java.util.Iterator<Direction> iterator() { return FACES.iterator(); }
    }
}
