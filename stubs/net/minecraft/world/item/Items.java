// Stand-in for Minecraft's Items: the vanilla items the mod names, the example and tests use, with their tags.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item.Properties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = register("air", new Item(new Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item SPAWNER = block(Blocks.SPAWNER);
    public static final Item BUDDING_AMETHYST = block(Blocks.BUDDING_AMETHYST);
    public static final Item OAK_SAPLING = block(Blocks.OAK_SAPLING);
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new BlockItem(Blocks.WHEAT, new Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Properties()));
    public static final Item ARROW = register("arrow", new Item(new Properties()));
    public static final Item BONE_MEAL = register("bone_meal", new BoneMealItem(new Properties()));
    public static final Item IRON_HOE = register("iron_hoe", new Item(new Properties().durability(250).mines(BlockTags.MINEABLE_WITH_HOE)));
    public static final Item IRON_SWORD = register("iron_sword", new Item(new Properties().durability(250)));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Properties().durability(250).mines(BlockTags.MINEABLE_WITH_PICKAXE)));
    public static final Item VILLAGER_SPAWN_EGG = register("villager_spawn_egg", new SpawnEggItem(EntityType.VILLAGER, new Properties()));
    public static final Item SHEEP_SPAWN_EGG = register("sheep_spawn_egg", new SpawnEggItem(EntityType.SHEEP, new Properties()));

    static {
        // Each tag holds only the item shown here, while the game's data pack tags list every
        // matching item, such as all hoes.
        BuiltInRegistries.ITEM.tag(ItemTags.VILLAGER_PLANTABLE_SEEDS, WHEAT_SEEDS);
        BuiltInRegistries.ITEM.tag(ItemTags.HOES, IRON_HOE);
        BuiltInRegistries.ITEM.tag(ItemTags.SWORDS, IRON_SWORD);
        BuiltInRegistries.ITEM.tag(ItemTags.PICKAXES, IRON_PICKAXE);
    }

    private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Properties())); }
    private static Item register(String name, Item item) { return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item); }
}
