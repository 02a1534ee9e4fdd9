/*
 * Gold dispenser block. All redstone, tick and dispense behaviour is inherited from
 * AbstractDispenserBlock, and this class only names the block entity.
 */
package net.dramelor.extendeddispenser.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.custom.GoldDispenserBlockEntity;

import org.jetbrains.annotations.NotNull;

public class GoldDispenserBlock extends AbstractDispenserBlock {
    public GoldDispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Inherited tick and redstone code acts only after checking this entity's type.
        return new GoldDispenserBlockEntity(pos, state);
    }
}
