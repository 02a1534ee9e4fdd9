// Stand-in for Minecraft's DefaultDispenseItemBehavior: drops one item in front of the dispenser.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
    @Override
    public final ItemStack dispense(BlockSource source, ItemStack stack) {
        // Unlike Minecraft, no dispense sound or animation follows execute here.
        return execute(source, stack);
    }

    protected ItemStack execute(BlockSource source, ItemStack stack) {
        BlockPos front = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
        source.level().addFreshEntity(new ItemEntity(front, stack.split(1)));
        return stack;
    }
}
