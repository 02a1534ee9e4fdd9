/*
 * Lowest dispenser tier, handing fixed values to the shared base class through overridden getters:
 * radius 1, minimum count 1, search depth 0, smart mode off and one projectile.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

public class CopperDispenserBlockEntity extends AbstractDispenserBlockEntity {
    public CopperDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COPPER_DISPENSER_BE.get(), pos, state);
    }

    @Override public int getBaseRadius() { return 1; }

    public int getBaseMinCount() { return 1; }
    public int getSearchDepth() { return 0; }
    public boolean isSmart() { return false; }
    public int getProjectileCount() { return 1; }
}
