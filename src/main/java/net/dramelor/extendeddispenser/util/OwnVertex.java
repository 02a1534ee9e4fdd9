/*
 * Immutable BFS vertex pairing a block position with its distance and a caller-supplied flag
 * bitmask.
 */
package net.dramelor.extendeddispenser.util;

import net.minecraft.core.BlockPos;

/**
 * Contains many vertex properties for bfs algorithm.
 */
public class OwnVertex {
    private final BlockPos pos;
    private final int dist;
    private final int flags; // 状态标识位

    public OwnVertex(BlockPos posIn, int distIn, int flagsIn) {
        // Copying to an immutable position keeps later moves of a mutable caller position from
        // changing this vertex.
        this.pos = posIn.immutable();
        this.dist = distIn;
        this.flags = flagsIn;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getDist() {
        return dist;
    }

    public int getFlags() {
        return flags;
    }
}
