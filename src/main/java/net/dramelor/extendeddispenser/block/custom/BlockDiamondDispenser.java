/*
 * Diamond variant of the Netherrit dispenser block. It keeps the parent's single default dispense
 * behaviour and its scheduled tick, but it builds a DiamondDispenserBlockEntity and ties its
 * server ticker to the diamond block entity type. Each tick is passed to the shared
 * NetherritDispenserBlockEntity.pushItemsTick.
 */
package net.dramelor.extendeddispenser.block.custom;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;
import net.dramelor.extendeddispenser.block.entity.custom.DiamondDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.NetherritDispenserBlockEntity;

import org.jetbrains.annotations.NotNull;

public class BlockDiamondDispenser extends BlockNetherritDispenser
{
	/**
	 * The codec is declared again for this subclass so that codec() builds a
	 * BlockDiamondDispenser; the inherited CODEC would build the parent block instead.
	 */
	public static final MapCodec<BlockDiamondDispenser> CODEC = simpleCodec(BlockDiamondDispenser::new);

	@Override
	public @NotNull MapCodec<? extends DispenserBlock> codec()
	{
		return CODEC;
	}

	public BlockDiamondDispenser(BlockBehaviour.Properties builder)
	{
		super(builder);
	}

	@Override
	public @NotNull BlockEntity newBlockEntity(BlockPos pPos, BlockState pState)
	{
		return new DiamondDispenserBlockEntity(pPos, pState);
	}

	@Nullable
	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type)
	{
		// On the client this returns null, so ticking runs only on the server. createTickerHelper
		// gives the lambda only when type matches DIAMOND_DISPENSER_BE, which limits the cast to
		// entities of that registered type.
		return level.isClientSide ? null : createTickerHelper(type, ModBlockEntities.DIAMOND_DISPENSER_BE.get(), (tickLevel, tickPos, tickState, tickBlockEntity) -> NetherritDispenserBlockEntity.pushItemsTick(tickLevel, tickPos, tickState, (NetherritDispenserBlockEntity) tickBlockEntity));
	}
}
