/*
 * Declares six dispenser blocks in one deferred block register. registerBlock pairs each block
 * with an OwnBlockItem of the same name in ModItems.ITEMS, so block and item ids always match.
 * Nothing is built here: the suppliers run only when the registers are attached to the mod event
 * bus and the registry events fire. register hooks only the block register; the items appear only
 * if ModItems.register is also called, as ExtendedDispenser does.
 */
package net.dramelor.extendeddispenser.block;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.dramelor.extendeddispenser.block.custom.CopperDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.DiamondDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.GlassDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.GoldDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.IronDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.NetheriteDispenserBlock;
import net.dramelor.extendeddispenser.item.ModItems;
import net.dramelor.extendeddispenser.item.OwnBlockItem;

/**
 * Block registry for the "extendeddispenser" namespace; every block also gets its OwnBlockItem.
 */
public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("extendeddispenser");

    /**
     * The only tier built with noOcclusion, so the game does not cull faces behind it.
     */
    public static final DeferredHolder<Block, GlassDispenserBlock> GLASS_DISPENSER =
            registerBlock("glass_dispenser", GlassDispenserBlock::new, BlockBehaviour.Properties.of().noOcclusion());
    public static final DeferredHolder<Block, CopperDispenserBlock> COPPER_DISPENSER =
            registerBlock("copper_dispenser", CopperDispenserBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredHolder<Block, IronDispenserBlock> IRON_DISPENSER =
            registerBlock("iron_dispenser", IronDispenserBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredHolder<Block, GoldDispenserBlock> GOLD_DISPENSER =
            registerBlock("gold_dispenser", GoldDispenserBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredHolder<Block, DiamondDispenserBlock> DIAMOND_DISPENSER =
            registerBlock("diamond_dispenser", DiamondDispenserBlock::new, BlockBehaviour.Properties.of());
    public static final DeferredHolder<Block, NetheriteDispenserBlock> NETHERITE_DISPENSER =
            registerBlock("netherite_dispenser", NetheriteDispenserBlock::new, BlockBehaviour.Properties.of());

    /**
     * Both suppliers are lazy. The item supplier calls block.get(), which works only because
     * NeoForge fires block registration before item registration. The same Properties object is
     * handed to the factory each time the block supplier runs.
     */
    private static <T extends Block> DeferredHolder<Block, T> registerBlock(String name, Function<BlockBehaviour.Properties, T> factory, BlockBehaviour.Properties properties) {
        DeferredHolder<Block, T> block = BLOCKS.register(name, () -> factory.apply(properties));
        ModItems.ITEMS.register(name, () -> new OwnBlockItem(block.get(), new Item.Properties()));
        return block;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
