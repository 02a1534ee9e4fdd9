/*
 * Client-only tooltip listener that describes the entity stored in any item stack carrying entity
 * data. It reads the raw compound tag once and then adds lines in a fixed order: profession, level
 * and offer count for villager spawn eggs; baby or adult for every such stack; colour and sheared
 * state for sheep spawn eggs; a variant number when one is stored; and a tamed marker when an
 * owner is stored. Stacks without the component get no extra lines.
 */
package net.dramelor.extendeddispenser.client;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.TypedEntityData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "extendeddispenser", value = Dist.CLIENT)
public class TooltipEventHandler {
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        TypedEntityData<?> typedData = stack.get(DataComponents.ENTITY_DATA);
        // Items without an entity data component leave the tooltip untouched.
        if (typedData == null)
            return;

        // The tag is only read below, never written.
        CompoundTag nbt = typedData.getUnsafe();
        
        if (nbt == null) return;


        //Mob Eggs
        if (stack.getItem() instanceof SpawnEggItem) {
            if (SpawnEggItem.getType(stack) == EntityType.VILLAGER) {
                nbt.getCompound("VillagerData").ifPresent(vData -> {
                    vData.getString("profession").ifPresent(prof -> {
                        // Strips the namespace, so "minecraft:farmer" becomes the key
                        // entity.minecraft.villager.farmer; an id without that prefix is used as
                        // it is.
                        String profKey = "entity.minecraft.villager." + prof.replace("minecraft:", "");

                        event.getToolTip().add(
                                Component.translatable("tooltip.extendeddispenser.profession")
                                        .withStyle(ChatFormatting.GRAY)
                                        .append(Component.translatable(profKey).withStyle(ChatFormatting.YELLOW))
                        );
                    });
                    // Runs whenever VillagerData exists, even without a profession; a missing
                    // level defaults to 1, giving the key tooltip.extendeddispenser.level.1.
                    int level = vData.getInt("level").orElse(1);
                    event.getToolTip().add(
                            Component.translatable("tooltip.extendeddispenser.level").withStyle(ChatFormatting.GRAY)
                                    .append(Component.translatable("tooltip.extendeddispenser.level." + level).withStyle(ChatFormatting.GOLD))
                    );
                });
                // Only the number of stored trades is shown, so three recipes give ": 3"; a
                // missing Offers or Recipes entry adds nothing.
                nbt.getCompound("Offers").ifPresent(offers -> {
                    offers.getList("Recipes").ifPresent(recipeList -> {
                        event.getToolTip().add(
                                Component.translatable("tooltip.extendeddispenser.offers").withStyle(ChatFormatting.GRAY)
                                        .append(Component.literal(": " + recipeList.size()).withStyle(ChatFormatting.AQUA))
                        );
                    });
                });
            }
        }

        //Baby / Adult
        int age = nbt.getInt("Age").orElse(0);
        // A missing Age reads as 0 and so counts as adult, for any stack with entity data, not
        // only spawn eggs; only negative ages show baby.
        if (age < 0) {
            event.getToolTip().add(Component.translatable("tooltip.extendeddispenser.baby").withStyle(ChatFormatting.GREEN));
        } else {
            event.getToolTip().add(Component.translatable("tooltip.extendeddispenser.adult").withStyle(ChatFormatting.GRAY));
        }

        //Sheep Color / Sheared
        if (stack.getItem() instanceof SpawnEggItem) {
            if (SpawnEggItem.getType(stack) == EntityType.SHEEP) {
                // A missing Color byte defaults to 0, which is passed to DyeColor.byId as the id.
                int colorId = nbt.getByte("Color").orElse((byte) 0);
                String colorName = DyeColor.byId(colorId).getName();

                event.getToolTip().add(
                        Component.translatable("tooltip.extendeddispenser.color").withStyle(ChatFormatting.GRAY)
                                .append(Component.translatable("color.minecraft." + colorName).withStyle(ChatFormatting.AQUA))
                );

                boolean sheared = nbt.getBoolean("Sheared").orElse(false);
                // Unsheared sheep get no line at all.
                if (sheared) {
                    event.getToolTip().add(Component.translatable("tooltip.extendeddispenser.sheared").withStyle(ChatFormatting.RED));
                }
            }
        }

        //Variant
        if (nbt.contains("Variant")) {
            // The contains check gates the line; the fallback 0 applies only if the stored Variant
            // is not numeric.
            int variant = nbt.getInt("Variant").orElse(0);
            event.getToolTip().add(Component.literal("Variante: ").withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(String.valueOf(variant)).withStyle(ChatFormatting.WHITE)));
        }

        //Tamed
        if (nbt.contains("Owner")) {
            // Only the key's presence is checked; the owner value itself is never read.
            event.getToolTip().add(Component.translatable("tooltip.extendeddispenser.tamed").withStyle(ChatFormatting.DARK_PURPLE));
        }
    }
}
