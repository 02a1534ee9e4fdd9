// Stand-in for Minecraft's BlockColors: the client's block tints, filled by the colour events.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    public static final Map<Block, BlockColor> COLORS = new HashMap<>();
    public static final Map<Block, List<BlockTintSource>> TINT_SOURCES = new HashMap<>();

    /** Tint sources answer first, then a registered BlockColor, else -1 (no tint). */
    public static int getColor(BlockState state, int tintIndex) {
        List<BlockTintSource> sources = TINT_SOURCES.get(state.getBlock());
        if (sources != null && tintIndex < sources.size()) return sources.get(tintIndex).color(state);
        BlockColor color = COLORS.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, null, null, tintIndex);
    }
}
