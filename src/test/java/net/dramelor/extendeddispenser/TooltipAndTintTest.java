/*
 * Checks the tooltip lines added to dispenser items and spawn eggs, and the tint colours of the
 * dispenser tiers. Tooltips are read as plain strings through getString, so untranslated keys show
 * as they stand. withConfig from ModTest reloads the mod with a config file and restores the
 * defaults afterward.
 */
package net.dramelor.extendeddispenser;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.block.Block;
import net.dramelor.extendeddispenser.block.ModBlocks;

import org.junit.jupiter.api.Test;

class TooltipAndTintTest extends ModTest {
    static List<String> tooltip(ItemStack stack) {
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    static List<String> tooltip(Block block) {
        return tooltip(new ItemStack(block.asItem()));
    }

    @Test
    void dispenserItemsShowTheirTierUnlessSwitchedOff() {
        // Only the smart netherite tier adds a blank line and the smart mode line; copper gets its
        // stats alone and glass only its name.
        assertEquals(List.of("Netherite Dispenser", "Radius: 8", "Capacity: 256", "Firepower: 64", "", "Smart mode: picks the item that has work"),
                tooltip(ModBlocks.NETHERITE_DISPENSER.get()));
        assertEquals(List.of("Copper Dispenser", "Radius: 1", "Capacity: 1", "Firepower: 1"), tooltip(ModBlocks.COPPER_DISPENSER.get()));
        assertEquals(List.of("Glass Dispenser"), tooltip(ModBlocks.GLASS_DISPENSER.get()));
        // With showtooltips off, only the name line remains.
        withConfig("showtooltips = false\n", () -> assertEquals(1, tooltip(ModBlocks.NETHERITE_DISPENSER.get()).size()));
    }

    static ItemStack egg(Item item, EntityType type, CompoundTag data) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.ENTITY_DATA, TypedEntityData.of(type, data));
        return stack;
    }

    @Test
    void spawnEggsShowTheirEntityData() {
        CompoundTag villagerData = new CompoundTag();
        villagerData.putString("profession", "minecraft:farmer");
        villagerData.putInt("level", 2);
        ListTag recipes = new ListTag();
        recipes.addAll(List.of(new CompoundTag(), new CompoundTag(), new CompoundTag()));
        CompoundTag offers = new CompoundTag();
        offers.put("Recipes", recipes);
        CompoundTag villager = new CompoundTag();
        villager.put("VillagerData", villagerData);
        villager.put("Offers", offers);
        // Level 2 reads as Apprentice, the three empty recipe tags count as three offers, and with
        // no Age the villager shows as an adult.
        assertEquals(List.of("item.minecraft.villager_spawn_egg", "Profession: entity.minecraft.villager.farmer", "Level: Apprentice", "Offers: 3", "Adult"),
                tooltip(egg(Items.VILLAGER_SPAWN_EGG, EntityType.VILLAGER, villager)));

        CompoundTag sheep = new CompoundTag();
        // Colour 14 is red, a negative Age makes a baby, and an Owner adds the Tamed line; Variant
        // is shown by its number.
        sheep.putByte("Color", (byte) 14);
        sheep.putBoolean("Sheared", true);
        sheep.putInt("Age", -24000);
        sheep.putInt("Variant", 3);
        sheep.putString("Owner", "someone");
        assertEquals(List.of("item.minecraft.sheep_spawn_egg", "Baby", "Color: color.minecraft.red", "Sheared", "Variante: 3", "Tamed"),
                tooltip(egg(Items.SHEEP_SPAWN_EGG, EntityType.SHEEP, sheep)));

        // A wolf type with empty data under a sheep egg adds only the Adult line, and an egg with
        // no entity data keeps just its name.
        assertEquals(List.of("item.minecraft.sheep_spawn_egg", "Adult"), tooltip(egg(Items.SHEEP_SPAWN_EGG, EntityType.WOLF, new CompoundTag())));
        assertEquals(1, tooltip(new ItemStack(Items.VILLAGER_SPAWN_EGG)).size());
    }

    @Test
    void theFiveTiersAreTinted() {
        // Copper and netherite give their colour at tint index 0, while glass has no tint and
        // gives -1.
        assertEquals(0xFFE76C40, BlockColors.getColor(ModBlocks.COPPER_DISPENSER.get().defaultBlockState(), 0));
        assertEquals(0xFF643A5B, BlockColors.getColor(ModBlocks.NETHERITE_DISPENSER.get().defaultBlockState(), 0));
        assertEquals(-1, BlockColors.getColor(ModBlocks.GLASS_DISPENSER.get().defaultBlockState(), 0));
        // Gold's colour is registered as a BlockColor in COLORS: its tint at index 0, and -1 at
        // index 1.
        var older = BlockColors.COLORS.get(ModBlocks.GOLD_DISPENSER.get());
        assertEquals(0xFFF1D53D, older.getColor(null, null, null, 0));
        assertEquals(-1, older.getColor(null, null, null, 1));
    }
}
