/*
 * Runs the dispenser tiers in a fresh server level: each test places a dispenser with
 * Example.place, pulses or ticks the level, then counts dropped item entities, block states, tool
 * damage and work state. The tests cover salvo firing, harvest reach and capacity, tilling and
 * tool breakage, three enchanted pickaxes, planting, fertilizing and block placing by the gold
 * tier, smart slot choice, and which dispenser items are kept.
 */
package net.dramelor.extendeddispenser;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.custom.AbstractDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.AbstractDispenserBlockEntity.WorkState;
import net.dramelor.extendeddispenser.example.Example;

import org.junit.jupiter.api.Test;

class MachineTest extends ModTest {
    /**
     * One block above the y 1 crop layer that ModTest.field plants, so a dispenser facing down
     * here faces the crops.
     */
    static final BlockPos ABOVE = new BlockPos(0, 2, 0);

    AbstractDispenserBlockEntity place(BlockPos pos, Block block, Direction facing, ItemStack stack) {
        return (AbstractDispenserBlockEntity) Example.place(level, pos, block, facing, stack);
    }

    @Test
    void salvoFiresTheTierShotsAndIgnoresAPulseWhileBusy() {
        // Set apart at x 20 and counted before the netherite dispenser is placed.
        BlockPos copper = new BlockPos(20, 1, 0);
        place(copper, ModBlocks.COPPER_DISPENSER.get(), Direction.NORTH, new ItemStack(Items.ARROW, 5));
        Example.pulse(level, copper, 10);
        assertEquals(1, dropped(Items.ARROW));
        level.items.clear();
        var netherite = place(ABOVE, ModBlocks.NETHERITE_DISPENSER.get(), Direction.NORTH, new ItemStack(Items.ARROW, 100));
        Example.pulse(level, ABOVE, 10);
        assertEquals(WorkState.FIRING, netherite.getCurrentWorkState());
        // A second pulse while FIRING must not start another salvo: 100 arrows with firepower 64
        // leave exactly 64 dropped and 36 in slot 0.
        Example.pulse(level, ABOVE, 100);
        assertEquals(64, dropped(Items.ARROW));
        assertEquals(36, netherite.getItem(0).getCount());
        assertEquals(WorkState.IDLE, netherite.getCurrentWorkState());
    }

    @Test
    void ironDispenserHarvestsRipeWheatInReachOnePerWorkDelayUpToItsCapacity() {
        // Ripe wheat (age 7) on farmland from -5 to 5; the next lines make one crop unripe and
        // wall off x -2.
        field(5, 7);
        level.setBlock(new BlockPos(1, 1, 1), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 3), Block.UPDATE_ALL);
        for (int z = -3; z <= 3; z++) level.setBlock(new BlockPos(-2, 1, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        var iron = place(ABOVE, ModBlocks.IRON_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.IRON_HOE));
        Example.pulse(level, ABOVE, 10);
        assertEquals(2, dropped(Items.WHEAT));
        // Four more ticks bring exactly one more harvest, the work delay between crops.
        level.tick(4);
        assertEquals(3, dropped(Items.WHEAT));
        level.tick(200);
        // 5 x 7 ripe cells lie in reach (radius 3, the stone wall at x = -2 blocks the rest); one is unripe.
        assertEquals(32, dropped(Items.WHEAT));
        // The first pulse stops at 32 harvests with one hoe damage each; the second takes the 2
        // ripe crops left, for 34 in all.
        assertEquals(32, iron.getItem(0).getDamageValue());
        Example.pulse(level, ABOVE, 200);
        assertEquals(34, dropped(Items.WHEAT));
        // Left standing: the unripe crop, a crop at x 4 past radius 3, and one behind the wall.
        assertEquals(3, level.getBlockState(new BlockPos(1, 1, 1)).getValue(CropBlock.AGE));
        assertEquals(7, level.getBlockState(new BlockPos(4, 1, 0)).getValue(CropBlock.AGE));
        assertEquals(7, level.getBlockState(new BlockPos(-3, 1, 0)).getValue(CropBlock.AGE));
    }

    @Test
    void hoeTillsDirtAndABrokenToolEndsThePhase() {
        BlockPos front = new BlockPos(0, 0, 0);
        level.setBlock(front, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(front.relative(Direction.EAST), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
        // Copper tills one block per pulse, so the dirt at (0, 0, 0) becomes farmland, the east
        // dirt stays, and the hoe takes 1 damage.
        var copper = place(ABOVE, ModBlocks.COPPER_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.IRON_HOE));
        Example.pulse(level, ABOVE, 20);
        assertSame(Blocks.FARMLAND, level.getBlockState(front).getBlock());
        assertSame(Blocks.DIRT, level.getBlockState(front.relative(Direction.EAST)).getBlock());
        assertEquals(1, copper.getItem(0).getDamageValue());

        level = new net.minecraft.server.level.ServerLevel();
        field(3, 7);
        ItemStack worn = new ItemStack(Items.IRON_HOE);
        // An iron hoe lasts 250 uses, so at 249 damage it breaks on the first harvest: one wheat,
        // an empty slot and the dispenser back to IDLE.
        worn.setDamageValue(249);
        var iron = place(ABOVE, ModBlocks.IRON_DISPENSER.get(), Direction.DOWN, worn);
        Example.pulse(level, ABOVE, 200);
        assertEquals(1, dropped(Items.WHEAT));
        assertTrue(iron.getItem(0).isEmpty());
        assertEquals(WorkState.IDLE, iron.getCurrentWorkState());
    }

    @Test
    void specialToolsExtractDrainAndMine() {
        ItemStack ender = enchanted(Items.IRON_PICKAXE, "ender_extraction");
        ItemStack drain = enchanted(Items.IRON_PICKAXE, "drainage");
        ItemStack universal = enchanted(Items.IRON_PICKAXE, "total_universal");
        Block[] targets = {Blocks.SPAWNER, Blocks.WATER, Blocks.STONE};
        ItemStack[] tools = {ender, drain, universal};
        // Case i puts its target north of a dispenser at x = 10 i: a spawner and water in front of
        // copper dispensers, and three stone blocks in front of an iron one.
        for (int i = 0; i < 3; i++) {
            BlockPos pos = new BlockPos(i * 10, 1, 0);
            // The universal pickaxe sits in an iron dispenser, whose scan also reaches the dispenser's own side.
            for (int z = 1; z <= (i < 2 ? 1 : 3); z++) level.setBlock(new BlockPos(i * 10, 1, -z), targets[i].defaultBlockState(), Block.UPDATE_ALL);
            place(pos, (i < 2 ? ModBlocks.COPPER_DISPENSER : ModBlocks.IRON_DISPENSER).get(), Direction.NORTH, tools[i]);
            Example.pulse(level, pos, 100);
            assertTrue(level.getBlockState(pos.relative(Direction.NORTH)).isAir(), targets[i].toString());
        }
        // The stone three blocks out is mined while the iron dispenser's own block stays.
        assertTrue(level.getBlockState(new BlockPos(20, 1, -3)).isAir());
        assertSame(ModBlocks.IRON_DISPENSER.get(), level.getBlockState(new BlockPos(20, 1, 0)).getBlock());
        // Four item entities, the spawner and three stone, so draining the water drops nothing.
        assertEquals(1, dropped(Items.SPAWNER));
        assertEquals(3, dropped(Items.STONE));
        assertEquals(4, level.items.size());
        // Ender extraction leaves portal particles and costs its pickaxe one damage.
        assertTrue(level.particles.get(ParticleTypes.PORTAL) > 0);
        assertEquals(1, ender.getDamageValue());
    }

    static ItemStack enchanted(net.minecraft.world.item.Item item, String enchantment) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(Identifier.fromNamespaceAndPath("extendeddispenser", enchantment), 1);
        return stack;
    }

    @Test
    void goldDispenserPlantsOnValidGroundFertilizesAndPlacesBlocks() {
        // Farmland only, since a negative age skips the crops; the stone at (1, 0, 0) is ground
        // that must not be planted on.
        field(6, -1);
        level.setBlock(new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        var gold = place(ABOVE, ModBlocks.GOLD_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.WHEAT_SEEDS, 20));
        // 20 seeds become 20 age-0 wheat, none above the stone, and slot 0 is emptied.
        Example.pulse(level, ABOVE, 200);
        assertEquals(20, count(Blocks.WHEAT.defaultBlockState(), 6, 1));
        assertTrue(level.getBlockState(new BlockPos(1, 1, 0)).isAir());
        assertTrue(gold.getItem(0).isEmpty());

        gold.setItem(0, new ItemStack(Items.BONE_MEAL, 64));
        // Bone meal moves all 20 crops off age 0, spending 20 of the 64.
        Example.pulse(level, ABOVE, 200);
        assertEquals(0, count(Blocks.WHEAT.defaultBlockState(), 6, 1));
        assertEquals(44, gold.getItem(0).getCount());

        BlockPos stoneDispenser = new BlockPos(40, 2, 0);
        place(stoneDispenser, ModBlocks.GOLD_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.STONE, 10));
        Example.pulse(level, stoneDispenser, 200);
        long placed = 0;
        // All 10 stone must end up as blocks in the 11 by 11 area at y 1 below the dispenser.
        for (int x = 35; x <= 45; x++) for (int z = -5; z <= 5; z++) if (level.getBlockState(new BlockPos(x, 1, z)).is(Blocks.STONE)) placed++;
        assertEquals(10, placed);
    }

    @Test
    void smartTierTakesTheSlotThatHasWork() {
        field(2, 7);
        // Arrows sit in slot 0 and the hoe in slot 5; the smart tier harvests all 25 ripe crops of
        // the 5 by 5 field and fires no arrow.
        var netherite = place(ABOVE, ModBlocks.NETHERITE_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.ARROW, 10));
        netherite.setItem(5, new ItemStack(Items.IRON_HOE));
        Example.pulse(level, ABOVE, 200);
        assertEquals(25, dropped(Items.WHEAT));
        assertEquals(0, dropped(Items.ARROW));
    }

    @Test
    void aModDispenserItemIsNeverThrownOut() {
        BlockPos pos = new BlockPos(0, 1, 0);
        level.setBlock(pos.relative(Direction.NORTH), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        var copper = place(pos, ModBlocks.COPPER_DISPENSER.get(), Direction.NORTH, new ItemStack(ModBlocks.IRON_DISPENSER.get().asItem()));
        // An iron dispenser item stays in slot 0 after a pulse, but a glass dispenser item is
        // thrown out as the only item entity.
        Example.pulse(level, pos, 20);
        assertEquals(1, copper.getItem(0).getCount());
        copper.setItem(0, new ItemStack(ModBlocks.GLASS_DISPENSER.get().asItem()));
        Example.pulse(level, pos, 20);
        assertEquals(1, dropped(ModBlocks.GLASS_DISPENSER.get().asItem()));
        assertEquals(1, level.items.size());
    }
}
