// Stand-in for Minecraft's Level: block states (air where unset) and block entities; a client level applies packets.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level implements ClientGamePacketListener {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() { };
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Flag 1 tells the six neighbours; a new block's entity is created, a state change keeps it. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (old.getBlock() != state.getBlock() || be == null) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                be = entityBlock.newBlockEntity(pos, state);
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        } else {
            be.setBlockState(state);
        }
        // Flag 2 sends nothing here; Minecraft's setBlock calls sendBlockUpdated for it, so
        // packets only follow explicit calls.
        if ((flags & 1) != 0) {
            for (Direction d : Direction.values()) {
                BlockPos n = pos.relative(d);
                getBlockState(n).handleNeighborChanged(this, n, state.getBlock());
            }
        }
        // This is always true here, even for an unchanged state, where Minecraft returns false.
        return true;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction d : Direction.values()) {
            // Any neighbouring signal source counts here, powered or not; Minecraft requires a
            // signal above zero, so an off lever gives none there.
            if (getBlockState(pos.relative(d)).isSignalSource()) return true;
        }
        return false;
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) { }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    public void levelEvent(int type, BlockPos pos, int data) { }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = getBlockEntity(packet.getPos());
        if (be != null) be.loadWithComponents(packet.getTag(), registryAccess());
    }
}
