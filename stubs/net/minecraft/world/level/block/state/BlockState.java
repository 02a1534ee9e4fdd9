// Stand-in for Minecraft's BlockState: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = Map.copyOf(values); }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isIn(block, tag); }
    public boolean isAir() { return block.properties.air; }
    public boolean canBeReplaced() { return block.properties.replaceable; }
    public boolean isSolidRender() { return block.properties.solid; }
    public boolean isSignalSource() { return block.properties.signal; }
    public FluidState getFluidState() { return block.properties.fluid; }
    public Collection<Property<?>> getProperties() { return values.keySet(); }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException(property.getName() + " is not a property of " + block);
        return property.type().cast(values.get(property));
    }

    public <T extends Comparable<T>> BlockState setValue(Property<T> property, T value) {
        getValue(property);
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // The value is not checked against the property's possible values; Minecraft throws
        // IllegalArgumentException for a value outside them.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
    public void handleNeighborChanged(Level level, BlockPos pos, Block neighbor) { block.neighborChanged(this, level, pos, neighbor, null, false); }

    /**
     * States compare by block and values here; Minecraft shares one instance per combination and
     * compares by identity.
     */
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return BuiltInRegistries.BLOCK.getKey(block) + "" + values; }
}
