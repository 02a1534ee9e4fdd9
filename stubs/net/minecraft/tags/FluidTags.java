// Stand-in for Minecraft's FluidTags: the water tag, matched by FluidState.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.FluidState;

public class FluidTags {
    public static final TagKey<FluidState> WATER = TagKey.create(null, Identifier.withDefaultNamespace("water"));
}
