/*
 * Dispenser block that hands its work to a NetherritDispenserBlockEntity in place of vanilla
 * dispensing. A scheduled block tick asks the entity to execute toward the block in front, and a
 * server-only ticker calls pushItemsTick on every game tick. Subclasses swap in their own entity
 * and ticker type but keep this tick path.
 */
package net.dramelor.extendeddispenser.block.custom;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;
import net.dramelor.extendeddispenser.block.entity.custom.NetherritDispenserBlockEntity;

public class BlockNetherritDispenser extends DispenserBlock {
    public static final MapCodec<BlockNetherritDispenser> CODEC = simpleCodec(BlockNetherritDispenser::new);

    @Override
    public MapCodec<? extends DispenserBlock> codec() {
        return CODEC;
    }

    /**
     * One shared DefaultDispenseItemBehavior handles every item, so no item-specific dispense
     * behaviour is ever chosen.
     */
    private static final DispenseItemBehavior DISPENSE_BEHAVIOUR = new DefaultDispenseItemBehavior();

    public BlockNetherritDispenser(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected DispenseItemBehavior getDispenseMethod(Level pLevel, ItemStack pItemStack) {
        return DISPENSE_BEHAVIOUR;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pBlock, BlockState pState) {
        return new NetherritDispenserBlockEntity(pBlock, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null on the client, so there is no client ticker. On the server the helper
        // returns the lambda only when type matches NETHERRIT_DISPENSER_BE.
        return level.isClientSide ? null : createTickerHelper(type, ModBlockEntities.NETHERRIT_DISPENSER_BE.get(), (tickLevel, tickPos, tickState, tickBlockEntity) -> NetherritDispenserBlockEntity.pushItemsTick(tickLevel, tickPos, tickState, (NetherritDispenserBlockEntity) tickBlockEntity));
    }

    /**
     * This replaces DispenserBlock's scheduled tick. FACING gives both the target, one block over
     * through relative, and the direction passed to execute. Nothing happens if the entity here is
     * missing or is of another class.
     */
    protected void tick(BlockState pBlockState, ServerLevel pLevel, BlockPos pBlockPos, RandomSource pRandomSource) {
        BlockEntity blockentity = pLevel.getBlockEntity(pBlockPos);
        if (blockentity instanceof NetherritDispenserBlockEntity entitydispenser) {
            entitydispenser.execute(pBlockPos.relative(pBlockState.getValue(FACING)), pBlockState.getValue(FACING));
        }
    }
}
