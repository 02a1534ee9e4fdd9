/*
 * Pins the scores DynamicPlanting gives to the flags from canHarvest and canPlant, which scan uses
 * to rank targets. It also checks the passable and scan-start tests that shape the search. The
 * cases cover ripe crops (100), tilling dirt (90), a sword on crops (80), bone meal (85), plain
 * block placement (70) and seeds (30). The last test checks that a tag-based mining rule holds or
 * vanishes depending on which TagsUpdatedEvent is posted.
 */
package net.dramelor.extendeddispenser;

import static net.dramelor.extendeddispenser.util.DynamicPlanting.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;

import org.junit.jupiter.api.Test;

class DynamicPlantingTest extends ModTest {
    static final ItemStack HOE = new ItemStack(Items.IRON_HOE);
    static final BlockState FARMLAND = Blocks.FARMLAND.defaultBlockState();
    static final BlockState AIR = Blocks.AIR.defaultBlockState();

    static BlockState wheat(int age) {
        return Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, age);
    }

    @Test
    void miningFlagsScoreRipeCropsTillingAndSwords() {
        assertEquals(100, getMiningScore(canHarvest(HOE, FARMLAND, wheat(7))));
        int unripe = canHarvest(HOE, FARMLAND, wheat(3));
        assertEquals(0, getMiningScore(unripe));
        // Unripe wheat scores 0 but stays passable, so a scan walks through it to reach ripe
        // crops.
        assertTrue(isMiningPassableByFlags(unripe));
        assertEquals(90, getMiningScore(canHarvest(HOE, Blocks.DIRT.defaultBlockState(), AIR)));
        assertEquals(0, getMiningScore(canHarvest(HOE, FARMLAND, AIR)));
        // Air over farmland has no score but still starts a mining scan, so a hoe over a harvested
        // spot searches around it.
        assertTrue(isMiningScanStart(canHarvest(HOE, FARMLAND, AIR), HOE));
        assertEquals(80, getMiningScore(canHarvest(new ItemStack(Items.IRON_SWORD), FARMLAND, wheat(3))));
        int stone = canHarvest(HOE, FARMLAND, Blocks.STONE.defaultBlockState());
        // Stone blocks both the search and the start.
        assertFalse(isMiningPassableByFlags(stone));
        assertFalse(isMiningScanStart(stone, HOE));
        // An empty stack yields no flags at all.
        assertEquals(0, canHarvest(ItemStack.EMPTY, FARMLAND, wheat(7)));
        // An unenchanted pickaxe gets nothing from a spawner.
        assertEquals(0, getMiningScore(canHarvest(new ItemStack(Items.IRON_PICKAXE), AIR, Blocks.SPAWNER.defaultBlockState())));
    }

    @Test
    void buildingFlagsNeedValidGroundAMediumAndFreeSpace() {
        ItemStack seeds = new ItemStack(Items.WHEAT_SEEDS);
        BlockPos pos = new BlockPos(0, 1, 0);
        assertEquals(30, getBuildingScore(canPlant(seeds, FARMLAND, AIR, level, pos)));
        assertEquals(0, getBuildingScore(canPlant(seeds, Blocks.STONE.defaultBlockState(), AIR, level, pos)));
        assertEquals(0, getBuildingScore(canPlant(seeds, FARMLAND, Blocks.WATER.defaultBlockState(), level, pos)));
        // A spot already holding a crop gives seeds no score.
        assertEquals(0, getBuildingScore(canPlant(seeds, FARMLAND, wheat(0), level, pos)));
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL);
        assertEquals(85, getBuildingScore(canPlant(boneMeal, FARMLAND, wheat(3), level, pos)));
        // Ripe wheat cannot grow further, so bone meal scores 0.
        assertEquals(0, getBuildingScore(canPlant(boneMeal, FARMLAND, wheat(7), level, pos)));
        // A plain block needs no valid ground, only free space.
        assertEquals(70, getBuildingScore(canPlant(new ItemStack(Items.STONE), AIR, AIR, level, pos)));
        // Arrows never start a building scan, so activate falls through to a salvo.
        assertFalse(isBuildingScanStart(canPlant(new ItemStack(Items.ARROW), FARMLAND, AIR, level, pos), new ItemStack(Items.ARROW)));
    }

    @Test
    void onlyTheServerRebuildsTheTablesInSinglePlayer() {
        ItemStack ender = MachineTest.enchanted(Items.IRON_PICKAXE, "ender_extraction");
        // Adds stone as an extraction target for pickaxes.
        register(ItemTags.PICKAXES, ToolMode.EXTRACTION, Blocks.STONE);
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(true, true));
        // After the event with a true first argument, the ender_extraction pickaxe scores 75 on
        // stone.
        assertEquals(75, getMiningScore(canHarvest(ender, AIR, Blocks.STONE.defaultBlockState())));
        NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(false, true));
        // After the event with a false first argument, the same check scores 0.
        assertEquals(0, getMiningScore(canHarvest(ender, AIR, Blocks.STONE.defaultBlockState())));
    }
}
