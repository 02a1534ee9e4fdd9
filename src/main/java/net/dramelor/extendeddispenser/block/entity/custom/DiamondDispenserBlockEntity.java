/*
 * Diamond tier, returning only constants to the base class: radius 6, minimum count 128, search
 * depth 26 and 16 projectiles with smart mode off, matching netherite in depth but nowhere else.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

public class DiamondDispenserBlockEntity extends AbstractDispenserBlockEntity {
    public DiamondDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.DIAMOND_DISPENSER_BE.get(), pos, state);
    }

    @Override public int getBaseRadius() { return 6; }
    public int getBaseMinCount() { return 128; }
    public int getSearchDepth() { return 26; }
    public boolean isSmart() { return false; }
    public int getProjectileCount() { return 16; }
}
