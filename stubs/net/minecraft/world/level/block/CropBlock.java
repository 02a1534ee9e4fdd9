// Stand-in for Minecraft's CropBlock: grows through ages 0 to 7; ripe it drops its crop and seeds, else seeds.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    public CropBlock(Properties properties) {
        super(properties);
        registerDefaultState(AGE, 0);
    }

    public boolean isMaxAge(BlockState state) { return state.getValue(AGE) == 7; }

    @Override
    public List<ItemStack> getDrops(BlockState state) {
        // These drops are fixed; Minecraft's loot table adds a random number of seeds.
        return isMaxAge(state) ? List.of(new ItemStack(Items.WHEAT), new ItemStack(asItem())) : List.of(new ItemStack(asItem()));
    }
}
