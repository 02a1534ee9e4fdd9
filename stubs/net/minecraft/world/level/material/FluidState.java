// Stand-in for Minecraft's FluidState: empty or a water source.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

/**
 * A record here; Minecraft's FluidState is a class.
 */
public record FluidState(TagKey<FluidState> tag, boolean isSource) {
    public static final FluidState EMPTY = new FluidState(null, false);
    public static final FluidState WATER = new FluidState(FluidTags.WATER, true);

    public boolean isEmpty() { return tag == null; }
    public boolean is(TagKey<FluidState> other) { return other.equals(tag); }
}
