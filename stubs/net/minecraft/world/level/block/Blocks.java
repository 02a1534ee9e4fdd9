// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, the example and tests use, with their tags.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FluidState;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().air()));
    public static final Block STONE = block("stone");
    public static final Block GRASS_BLOCK = block("grass_block");
    public static final Block DIRT = block("dirt");
    public static final Block COARSE_DIRT = block("coarse_dirt");
    public static final Block ROOTED_DIRT = block("rooted_dirt");
    public static final Block PODZOL = block("podzol");
    public static final Block MYCELIUM = block("mycelium");
    public static final Block MOSS_BLOCK = block("moss_block");
    public static final Block DIRT_PATH = block("dirt_path");
    public static final Block MUD = block("mud");
    public static final Block FARMLAND = block("farmland");
    public static final Block SAND = block("sand");
    public static final Block RED_SAND = block("red_sand");
    public static final Block SUSPICIOUS_SAND = block("suspicious_sand");
    /**
     * Water is a plain Block carrying a fluid state here, not Minecraft's LiquidBlock.
     */
    public static final Block WATER = register("water", new Block(Properties.of().liquid(FluidState.WATER)));
    public static final Block BEDROCK = block("bedrock");
    public static final Block OBSIDIAN = block("obsidian");
    public static final Block SPAWNER = block("spawner");
    public static final Block BUDDING_AMETHYST = block("budding_amethyst");
    public static final Block SCULK_SHRIEKER = block("sculk_shrieker");
    public static final Block SCULK_SENSOR = block("sculk_sensor");
    public static final Block BEE_NEST = block("bee_nest");
    public static final Block BEEHIVE = block("beehive");
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of().signalSource()));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(Properties.of()));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(Properties.of()));
    public static final Block CACTUS = register("cactus", new CactusBlock(Properties.of()));
    public static final Block SEAGRASS = register("seagrass", new BushBlock(Properties.of()));
    /**
     * Kelp is a plain Block here; Minecraft's kelp has its own class that holds water.
     */
    public static final Block KELP = block("kelp");

    static {
        // Tags are filled in code here; Minecraft loads them from data-pack tag files.
        BuiltInRegistries.BLOCK.tag(BlockTags.DIRT, DIRT, GRASS_BLOCK, COARSE_DIRT, ROOTED_DIRT, PODZOL, MYCELIUM, MOSS_BLOCK, MUD);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_SHOVEL, DIRT, GRASS_BLOCK, COARSE_DIRT, ROOTED_DIRT, PODZOL, MYCELIUM, DIRT_PATH, MUD, FARMLAND, SAND, RED_SAND, SUSPICIOUS_SAND);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_PICKAXE, STONE, OBSIDIAN, SPAWNER, BUDDING_AMETHYST);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_AXE, BEE_NEST, BEEHIVE);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_HOE, MOSS_BLOCK, SCULK_SHRIEKER, SCULK_SENSOR);
    }

    private static Block block(String name) { return register(name, new Block(Properties.of())); }

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace(name), block); }
}
