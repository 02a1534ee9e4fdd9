// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.core;

/**
 * A record here; Minecraft's BlockPos is a class.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos relative(Direction d) { return new BlockPos(getX + d.getStepX(), getY + d.getStepY(), getZ + d.getStepZ()); }
    public BlockPos above() { return relative(Direction.UP); }
    public BlockPos below() { return relative(Direction.DOWN); }
    public BlockPos immutable() { return this; }
    public String toShortString() { return getX + ", " + getY + ", " + getZ; }
}
