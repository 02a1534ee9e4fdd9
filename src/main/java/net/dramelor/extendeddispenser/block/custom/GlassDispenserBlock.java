/*
 * A standard dispenser block that differs only in handing out a GlassDispenserBlockEntity, the
 * entity the glass renderer draws and Example casts to.
 */
package net.dramelor.extendeddispenser.block.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.custom.GlassDispenserBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * A plain dispenser whose block entity shows the item it fires next.
 */
public class GlassDispenserBlock extends DispenserBlock {
    public GlassDispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    @NotNull
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new GlassDispenserBlockEntity(pos, state);
    }
}
