/*
 * Diamond dispenser block. It reuses the redstone, ticking and firing logic of
 * AbstractDispenserBlock and only chooses which block entity to create.
 */
package net.dramelor.extendeddispenser.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.custom.DiamondDispenserBlockEntity;

import org.jetbrains.annotations.NotNull;

public class DiamondDispenserBlock extends AbstractDispenserBlock {
    public DiamondDispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // The inherited tick and redstone handling checks this entity's type before using it.
        return new DiamondDispenserBlockEntity(pos, state);
    }
}
