// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public record ItemEntity(BlockPos pos, ItemStack getItem) {
}
