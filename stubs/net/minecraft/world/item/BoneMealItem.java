// Stand-in for Minecraft's BoneMealItem: grows an unripe crop by two to five ages and uses one bone meal.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) { super(properties); }

    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // Only crops; the game grows any bone-mealable block.
        if (!(state.getBlock() instanceof CropBlock crop) || crop.isMaxAge(state)) return false;
        int age = Math.min(7, state.getValue(CropBlock.AGE) + 2 + level.getRandom().nextInt(4));
        level.setBlock(pos, state.setValue(CropBlock.AGE, age), Block.UPDATE_CLIENTS);
        stack.shrink(1);
        return true;
    }
}
