package net.dramelor.extendeddispenser;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;
import net.dramelor.extendeddispenser.init.ModDispenserBehavior;
import net.dramelor.extendeddispenser.item.ModItems;

/**
 * The mod's start: registers blocks, items, block entity types and the config, and hooks the
 * dispenser items' behaviour in at common setup.
 */
@Mod("extendeddispenser")
public class ExtendedDispenser {
    public ExtendedDispenser(IEventBus modEventBus, ModContainer modContainer) {
        // Touching ModBlocks first runs its static fields, which also add each block's item to
        // ModItems.ITEMS.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);

        // A COMMON config; the tests read it back from config/extendeddispenser-common.toml.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(FMLCommonSetupEvent.class, this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // The dispenser behaviour registry is not thread-safe, so it is filled on the main thread.
        event.enqueueWork(ModDispenserBehavior::register);
    }
}
