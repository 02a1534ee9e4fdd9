/*
 * Block item for the mod's dispensers whose tooltip lists stats chosen by block class. After the
 * parent's lines, and only when the tooltip config is on, it adds radius, capacity and firepower
 * lines, each built from a translation key with a number argument. Netherite gets an extra
 * smart-mode line. Glass dispensers add nothing, and a block matching none of the classes shows
 * all zeros.
 */
package net.dramelor.extendeddispenser.item;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;
import net.dramelor.extendeddispenser.Config;
import net.dramelor.extendeddispenser.block.custom.CopperDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.DiamondDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.GlassDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.GoldDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.IronDispenserBlock;
import net.dramelor.extendeddispenser.block.custom.NetheriteDispenserBlock;

public class OwnBlockItem extends BlockItem {
    public OwnBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, tooltipFlag);

        // Checked on every tooltip build, so turning the option off hides all lines below.
        if (!Config.SHOW_TOOLTIPS.get()) return;

        int r = 0, mc = 0, proj = 0;
        boolean isSmart = false;
        Block block = getBlock();

        // Radius | Slots | Schuss-Anzahl
        if (block instanceof GlassDispenserBlock) {
            // Glass returns before adding any line, keeping only the parent's tooltip.
            return;
        } else if (block instanceof CopperDispenserBlock) {
            r = 1; mc = 1; proj = 1;
        } else if (block instanceof IronDispenserBlock) {
            // For example, iron yields radius 3, capacity 32 and firepower 4 as the arguments of
            // the three keys below.
            r = 3; mc = 32; proj = 4;
        } else if (block instanceof GoldDispenserBlock) {
            r = 5; mc = 64; proj = 8;
        } else if (block instanceof DiamondDispenserBlock) {
            r = 6; mc = 128; proj = 16;
        } else if (block instanceof NetheriteDispenserBlock) {
            r = 8; mc = 256; proj = 64;
            // Only the netherite branch sets this, enabling the extra line at the end.
            isSmart = true;
        }

        tooltipAdder.accept(Component.translatable("tooltip.extendeddispenser.radius", r)
                .withStyle(ChatFormatting.GRAY));

        tooltipAdder.accept(Component.translatable("tooltip.extendeddispenser.capacity", mc)
                .withStyle(ChatFormatting.GRAY));

        tooltipAdder.accept(Component.translatable("tooltip.extendeddispenser.firepower", proj)
                .withStyle(ChatFormatting.RED));

        if (isSmart) {
            // An empty component adds a blank line that separates smart mode from the stats.
            tooltipAdder.accept(Component.empty());
            tooltipAdder.accept(Component.translatable("tooltip.extendeddispenser.smart_mode")
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        }
    }
}
