/*
 * Top tier and the only tier here whose isSmart returns true; its other constants, read by the
 * base class through these getters, are radius 8, minimum count 256, search depth 26 and 64
 * projectiles.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

public class NetheriteDispenserBlockEntity extends AbstractDispenserBlockEntity {
    public NetheriteDispenserBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.NETHERRIT_DISPENSER_BE.get(), pos, state);
    }

    public int getBaseRadius() { return 8; }
    public int getBaseMinCount() { return 256; }
    public int getSearchDepth() { return 26; }
    public boolean isSmart() { return true; }
    public int getProjectileCount() { return 64; }
}
