/*
 * Registers client-side tints for five dispenser blocks, giving each a fixed opaque color on its
 * first tint layer.
 */
package net.dramelor.extendeddispenser.client;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.dramelor.extendeddispenser.block.ModBlocks;

/**
 * Limited to the client distribution, so this handler is not loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "extendeddispenser", value = Dist.CLIENT)
public class ModColorHandler {
    @SubscribeEvent
    public static void registerBlockColorsHandlers(RegisterColorHandlersEvent.Block event) {
        // Map.of throws on duplicate keys, so the five blocks must be distinct; the leading FF
        // byte of each color is full alpha.
        Map<Block, Integer> colorMap = Map.of(
                ModBlocks.COPPER_DISPENSER.get(), 0xFFE76C40,
                ModBlocks.IRON_DISPENSER.get(), 0xFFDAE2E3,
                ModBlocks.GOLD_DISPENSER.get(), 0xFFF1D53D,
                ModBlocks.DIAMOND_DISPENSER.get(), 0xFF33EBCB,
                ModBlocks.NETHERITE_DISPENSER.get(), 0xFF643A5B);

        // Only tint layer 0 is colored; other layers stay untinted.
        colorMap.forEach((block, color) ->
                event.register((state, level, pos, tintIndex) -> tintIndex == 0 ? color : -1, block));
    }
}
