// Stand-in for Minecraft's DispenserBlock: a redstone pulse schedules a tick, the tick dispenses one stack through its behaviour.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.redstone.Orientation;

/**
 * Abstract here, while Minecraft's DispenserBlock is a concrete class that the game places
 * directly.
 */
public abstract class DispenserBlock extends Block implements EntityBlock {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.class, List.of(Direction.values()));
    public static final Property<Boolean> TRIGGERED = new Property<>("triggered", Boolean.class, List.of(false, true));
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
    private static final DispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();

    public DispenserBlock(Properties properties) {
        super(properties);
        registerDefaultState(FACING, Direction.NORTH);
        registerDefaultState(TRIGGERED, false);
    }

    public static void registerBehavior(Item item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item, behavior); }

    protected DispenseItemBehavior getDispenseMethod(Level level, ItemStack stack) { return DISPENSER_REGISTRY.getOrDefault(stack.getItem(), DEFAULT_BEHAVIOR); }

    /** Takes a random filled slot, or fails with level event 1001 when there is none. */
    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof DispenserBlockEntity be)) return;
        int slot = be.getRandomSlot(level.getRandom());
        if (slot < 0) {
            level.levelEvent(1001, pos, 0);
            return;
        }
        ItemStack stack = be.getItem(slot);
        be.setItem(slot, getDispenseMethod(level, stack).dispense(new BlockSource(level, pos, state, be), stack));
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) {
        boolean signal = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        boolean triggered = state.getValue(TRIGGERED);
        if (signal && !triggered) {
            level.scheduleTick(pos, this, 4);
            level.setBlock(pos, state.setValue(TRIGGERED, true), UPDATE_CLIENTS);
        } else if (!signal && triggered) {
            level.setBlock(pos, state.setValue(TRIGGERED, false), UPDATE_CLIENTS);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { dispenseFrom(level, state, pos); }
}
