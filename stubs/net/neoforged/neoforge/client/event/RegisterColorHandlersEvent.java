// Stand-in for NeoForge's RegisterColorHandlersEvent: block tints, both the older BlockColor and the newer tint sources.
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.block.BlockTintSource;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class Block extends RegisterColorHandlersEvent {
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            for (var block : blocks) BlockColors.COLORS.put(block, color);
        }
    }

    public static class BlockTintSources extends RegisterColorHandlersEvent {
        public void register(List<BlockTintSource> sources, net.minecraft.world.level.block.Block... blocks) {
            for (var block : blocks) BlockColors.TINT_SOURCES.put(block, sources);
        }
    }
}
