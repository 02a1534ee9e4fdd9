// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, the example and tests use, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of()));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.of()));
    public static final Block PODZOL = register("podzol", new Block(Properties.of()));
    public static final Block MYCELIUM = register("mycelium", new Block(Properties.of()));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of()));
    public static final Block DIRT_PATH = register("dirt_path", new Block(Properties.of()));
    public static final Block MUD = register("mud", new Block(Properties.of()));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of()));
    public static final Block SAND = register("sand", new Block(Properties.of()));
    public static final Block RED_SAND = register("red_sand", new Block(Properties.of()));
    public static final Block SUSPICIOUS_SAND = register("suspicious_sand", new Block(Properties.of()));
    public static final Block WATER = register("water", new Block(Properties.of().liquid(FluidState.WATER)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of()));
    public static final Block SPAWNER = register("spawner", new Block(Properties.of()));
    public static final Block BUDDING_AMETHYST = register("budding_amethyst", new Block(Properties.of()));
    public static final Block SCULK_SHRIEKER = register("sculk_shrieker", new Block(Properties.of()));
    public static final Block SCULK_SENSOR = register("sculk_sensor", new Block(Properties.of()));
    public static final Block BEE_NEST = register("bee_nest", new Block(Properties.of()));
    public static final Block BEEHIVE = register("beehive", new Block(Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().isRedstoneConductor()));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(Properties.of()));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(Properties.of()));
    public static final Block CACTUS = register("cactus", new CactusBlock(Properties.of()));
    public static final Block SEAGRASS = register("seagrass", new BushBlock(Properties.of()));
    public static final Block KELP = register("kelp", new Block(Properties.of()));

    static {
        BuiltInRegistries.BLOCK.tag(BlockTags.DIRT, DIRT, GRASS_BLOCK, COARSE_DIRT, ROOTED_DIRT, PODZOL, MYCELIUM, MOSS_BLOCK, MUD);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_SHOVEL, DIRT, GRASS_BLOCK, COARSE_DIRT, ROOTED_DIRT, PODZOL, MYCELIUM, DIRT_PATH, MUD, FARMLAND, SAND, RED_SAND, SUSPICIOUS_SAND);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_PICKAXE, STONE, OBSIDIAN, SPAWNER, BUDDING_AMETHYST);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_AXE, BEE_NEST, BEEHIVE);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_HOE, MOSS_BLOCK, SCULK_SHRIEKER, SCULK_SENSOR);
    }

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block); }
}
