/*
 * Gold tier, registered under the golden_dispenser_be id, returning constants to the base class:
 * radius 5, minimum count 64, search depth 18, eight projectiles and smart mode off.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

public class GoldDispenserBlockEntity extends AbstractDispenserBlockEntity {
    public GoldDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GOLD_DISPENSER_BE.get(), pos, state);
    }

    public int getBaseRadius() { return 5; }
    public int getBaseMinCount() { return 64; }
    public int getSearchDepth() { return 18; }
    public boolean isSmart() { return false; }
    public int getProjectileCount() { return 8; }
}
