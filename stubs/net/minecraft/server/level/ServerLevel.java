// Stand-in for Minecraft's ServerLevel: the game tick, scheduled block ticks, dropped items, particles, events and packets sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block, long due) { }

    private final List<ScheduledTick> scheduled = new ArrayList<>();
    public final List<ItemEntity> items = new ArrayList<>();
    public final Map<ParticleOptions, Integer> particles = new HashMap<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    public final List<Packet<?>> packetsSent = new ArrayList<>();
    private long gameTime;

    public ServerLevel() { super(false); }

    public void addFreshEntity(ItemEntity entity) { items.add(entity); }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) { scheduled.add(new ScheduledTick(pos, block, gameTime + delay)); }

    @Override
    public void levelEvent(int type, BlockPos pos, int data) { levelEvents.add(type); }

    /** Clients get a block entity's update packet, as the chunk's watchers would. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        Packet<?> packet = be == null ? null : be.getUpdatePacket();
        if (packet != null) packetsSent.add(packet);
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type, count, Integer::sum);
        // Minecraft returns how many players received the particles; this returns the count asked
        // for.
        return count;
    }

    /** Breaks the block; with drops, its loot falls as items. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) state.getBlock().getDrops(state).forEach(stack -> Block.popResource(this, pos, stack));
        // No break event 2001 is recorded here, though Minecraft's destroyBlock fires one, so
        // levelEvents misses block breaks.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** One game tick: the scheduled block ticks that are due, then every block entity's ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.due() <= gameTime).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(this, t.pos(), getRandom());
        }
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (getBlockEntity(be.getBlockPos()) != be || !(state.getBlock() instanceof EntityBlock entityBlock)) continue;
            BlockEntityTicker ticker = entityBlock.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) tick();
    }
}
