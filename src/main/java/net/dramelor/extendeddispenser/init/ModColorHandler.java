/*
 * Gives five dispenser blocks a fixed tint on the client during block tint source registration,
 * one colour per block whatever its state.
 */
package net.dramelor.extendeddispenser.init;

import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.dramelor.extendeddispenser.block.ModBlocks;

@EventBusSubscriber(modid = "extendeddispenser", value = Dist.CLIENT)
public class ModColorHandler {

    @SubscribeEvent
    public static void registerBlockColorHandlers(RegisterColorHandlersEvent.BlockTintSources event) {
        // Values are ARGB with alpha 0xFF, fully opaque; Map.of throws on duplicate keys, so each
        // block may appear only once.
        Map<Block, Integer> colorMap = Map.of(
                ModBlocks.COPPER_DISPENSER.get(), 0xFFE76C40,
                ModBlocks.IRON_DISPENSER.get(), 0xFFDAE2E3,
                ModBlocks.GOLD_DISPENSER.get(), 0xFFF1D53D,
                ModBlocks.DIAMOND_DISPENSER.get(), 0xFF33EBCB,
                ModBlocks.NETHERITE_DISPENSER.get(), 0xFF643A5B
        );

        colorMap.forEach((block, color) -> {
            // The lambda ignores the state, so every state of the block gets the same colour.
            event.register(List.of((state) -> color), block);
        });
    }
}
