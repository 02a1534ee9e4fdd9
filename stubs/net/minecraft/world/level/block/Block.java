// Stand-in for Minecraft's Block: a block type with a default state, its item and its drops.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) { super(properties); }

    protected final void registerDefaultState(Property<?> property, Comparable<?> value) {
        Map<Property<?>, Comparable<?>> values = new HashMap<>();
        defaultState.getProperties().forEach(p -> values.put(p, defaultState.getValue((Property) p)));
        values.put(property, value);
        defaultState = new BlockState(this, values);
    }

    public final BlockState defaultBlockState() { return defaultState; }
    public Item asItem() { return BY_BLOCK.getOrDefault(this, Items.AIR); }
    public static Block byItem(Item item) { return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR; }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Spawns the stack exactly at pos, with no random offset and no check of the block-drops
        // game rule; Minecraft's popResource applies both.
        if (level instanceof ServerLevel serverLevel && !stack.isEmpty()) serverLevel.addFreshEntity(new ItemEntity(pos, stack));
    }

    /** What breaking the block drops: its own item. */
    public List<ItemStack> getDrops(BlockState state) { return asItem() == Items.AIR ? List.of() : List.of(new ItemStack(asItem())); }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
