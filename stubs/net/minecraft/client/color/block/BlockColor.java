// Stand-in for Minecraft's BlockColor: a block's colour for a tint index.
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    int getColor(BlockState state, Level level, BlockPos pos, int tintIndex);
}
