/*
 * Iron dispenser block. AbstractDispenserBlock provides the redstone, ticking and firing, and this
 * subclass merely supplies its block entity.
 */
package net.dramelor.extendeddispenser.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.custom.IronDispenserBlockEntity;

import org.jetbrains.annotations.NotNull;

public class IronDispenserBlock extends AbstractDispenserBlock {
    public IronDispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // The inherited ticker and redstone handler check this entity's type before acting.
        return new IronDispenserBlockEntity(pos, state);
    }
}
