// Stand-in for Minecraft's Item: an item type with stack size, durability and tooltip hook.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

public class Item {
    final int maxDamage;
    final TagKey<Block> mineable;

    public Item(Properties properties) { maxDamage = properties.durability; mineable = properties.mineable; }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) { }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() { };
    }

    public static class Properties {
        int durability;
        TagKey<Block> mineable;

        /** A tool wears down and breaks after this much damage. */
        public Properties durability(int durability) { this.durability = durability; return this; }
        /** A tool is the right one for drops of these blocks. */
        public Properties mines(TagKey<Block> blocks) { mineable = blocks; return this; }
    }
}
