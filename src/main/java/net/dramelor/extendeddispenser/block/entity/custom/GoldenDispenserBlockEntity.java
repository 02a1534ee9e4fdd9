/*
 * Golden dispenser block entity. It reuses the Netherrit entity's logic under the
 * GOLDEN_DISPENSER_BE type, with fixed constructor settings and its own translated container
 * title.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

import org.jetbrains.annotations.NotNull;

public class GoldenDispenserBlockEntity extends NetherritDispenserBlockEntity
{
	public GoldenDispenserBlockEntity(BlockPos pos, BlockState state)
	{
		super(ModBlockEntities.GOLDEN_DISPENSER_BE.get(), pos, state, 1, 1, 4, 8, 1, 1, 1);
	}

	@Override
	protected @NotNull Component getDefaultName()
	{
		// Translation key used as the container title when no custom name is set.
		return Component.translatable("container.extendeddispenser.golden_dispenser");
	}
}
