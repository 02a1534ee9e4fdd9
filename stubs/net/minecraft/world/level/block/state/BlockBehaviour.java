// Stand-in for Minecraft's BlockBehaviour: block properties and the hooks the game calls through BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, Orientation orientation, boolean movedByPiston) { }

    public static class Properties {
        /**
         * isSolidRender reads this flag; Minecraft works it out from the block's shape.
         */
        boolean air, replaceable, signal, solid = true;
        FluidState fluid = FluidState.EMPTY;

        public static Properties of() { return new Properties(); }
        public Properties air() { air = true; replaceable = true; solid = false; return this; }
        public Properties replaceable() { replaceable = true; solid = false; return this; }
        public Properties noOcclusion() { solid = false; return this; }
        public Properties signalSource() { signal = true; return this; }
        public Properties liquid(FluidState fluidState) { fluid = fluidState; return replaceable(); }
    }
}
