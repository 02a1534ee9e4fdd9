/*
 * Iron tier, sitting between copper and gold, returning constants to the base class: radius 3,
 * minimum count 32, search depth 6, four projectiles and smart mode off.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

public class IronDispenserBlockEntity extends AbstractDispenserBlockEntity {
    public IronDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.IRON_DISPENSER_BE.get(), pos, state);
    }

    public int getBaseRadius() { return 3; }
    public int getBaseMinCount() { return 32; }
    public int getSearchDepth() { return 6; }
    public boolean isSmart() { return false; }
    public int getProjectileCount() { return 4; }
}
