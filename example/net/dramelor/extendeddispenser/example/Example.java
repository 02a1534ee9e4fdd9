/*
 * Runs the mod end to end in a scripted world: it loads the mod from the "run" directory, builds a
 * wheat field, and triggers several dispensers. It prints drops, hoe wear, the count of ripe crops
 * left and the tooltip of each registered block. place sets a block with a facing and puts one
 * stack in slot 0 of its block entity. pulse powers the block for one tick and then lets game time
 * run so the queued work can finish. level.items collects dropped stacks and is cleared between
 * scenarios, so each printed count covers one scenario.
 */
package net.dramelor.extendeddispenser.example;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.neoforged.fml.ModLoader;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.custom.GlassDispenserBlockEntity;

/**
 * Plays the game's part: loads the mod, builds a small world, pulses dispensers, ticks and prints
 * what happened.
 */
public class Example {
    public static void main(String[] args) {
        ModLoader.load(Path.of("run"));
        ServerLevel level = new ServerLevel();

        // A wheat field on farmland, every other crop ripe, with an iron dispenser above it facing down.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
                // A crop is ripe (age 7) when x + z is even. Java's remainder keeps the sign, so
                // x=-4, z=-3 gives -7 % 2 = -1 and age 3. Of the 81 cells, 41 start ripe.
                level.setBlock(new BlockPos(x, 1, z), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, (x + z) % 2 == 0 ? 7 : 3), Block.UPDATE_ALL);
            }
        }
        // Facing down from y=2, this dispenser's front is the centre crop at (0,1,0), which is
        // ripe because 0 + 0 is even.
        BlockPos iron = new BlockPos(0, 2, 0);
        DispenserBlockEntity ironBe = place(level, iron, ModBlocks.IRON_DISPENSER.get(), Direction.DOWN, new ItemStack(Items.IRON_HOE));
        pulse(level, iron, 200);
        // countRipe is read after the 200 work ticks, so it reflects every crop the dispenser
        // broke.
        System.out.println("Iron dispenser with a hoe over wheat: " + level.items.size() + " stacks dropped, hoe damage "
                + ironBe.getItem(0).getDamageValue() + ", ripe wheat left " + countRipe(level));

        // A copper dispenser and a netherite dispenser with 100 arrows each.
        for (Block tier : new Block[]{ModBlocks.COPPER_DISPENSER.get(), ModBlocks.NETHERITE_DISPENSER.get()}) {
            level.items.clear();
            // The two tiers sit 10 blocks apart, so one tier's redstone block at x+1 never touches
            // the other.
            BlockPos pos = new BlockPos(tier == ModBlocks.COPPER_DISPENSER.get() ? 20 : 30, 1, 0);
            place(level, pos, tier, Direction.NORTH, new ItemStack(Items.ARROW, 100));
            pulse(level, pos, 100);
            System.out.println(tier + " with 100 arrows, one pulse: " + level.items.size() + " arrows fired");
        }

        // A glass dispenser with stone and arrows.
        level.items.clear();
        BlockPos glass = new BlockPos(40, 1, 0);
        // The cast holds because GlassDispenserBlock creates a GlassDispenserBlockEntity; the
        // other tiers' entities would fail it.
        GlassDispenserBlockEntity glassBe = (GlassDispenserBlockEntity) place(level, glass, ModBlocks.GLASS_DISPENSER.get(), Direction.NORTH, new ItemStack(Items.STONE, 3));
        glassBe.setItem(4, new ItemStack(Items.ARROW, 2));
        System.out.println("Glass dispenser shows " + glassBe.getItem());
        pulse(level, glass, 10);
        // get(0) throws if the pulse dropped nothing.
        System.out.println("Glass dispenser dropped " + level.items.get(0).getItem() + ", now shows " + glassBe.getItem());

        // Every block in ModBlocks.BLOCKS has an item registered under the same name, so asItem
        // yields a real item to build the tooltip from.
        for (var block : ModBlocks.BLOCKS.getEntries()) {
            System.out.println("Tooltip of " + block.getId() + ":");
            new ItemStack(block.get().asItem()).getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL)
                    .forEach(line -> System.out.println("  " + line.getString()));
        }
    }

    /**
     * Overwrites whatever was at pos and replaces slot 0 outright. The cast requires a block whose
     * entity extends DispenserBlockEntity.
     */
    public static DispenserBlockEntity place(ServerLevel level, BlockPos pos, Block block, Direction facing, ItemStack stack) {
        level.setBlock(pos, block.defaultBlockState().setValue(DispenserBlock.FACING, facing), Block.UPDATE_ALL);
        DispenserBlockEntity be = (DispenserBlockEntity) level.getBlockEntity(pos);
        be.setItem(0, stack);
        return be;
    }

    /** A redstone block beside the dispenser for one tick, then the given ticks of game time. */
    public static void pulse(ServerLevel level, BlockPos pos, int ticks) {
        // The east neighbour is overwritten and finally set to air, so anything there is lost.
        // Removing the power again lets a later pulse on the same block start fresh.
        BlockPos side = pos.relative(Direction.EAST);
        level.setBlock(side, Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        level.tick();
        level.setBlock(side, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        level.tick(ticks);
    }

    /**
     * Scans the same 9x9 crop layer as the field. A broken crop is no longer wheat at age 7, so
     * the count starts at 41 and falls with each harvest.
     */
    private static long countRipe(ServerLevel level) {
        long ripe = 0;
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                var state = level.getBlockState(new BlockPos(x, 1, z));
                if (state.is(Blocks.WHEAT) && state.getValue(CropBlock.AGE) == 7) ripe++;
            }
        }
        return ripe;
    }
}
