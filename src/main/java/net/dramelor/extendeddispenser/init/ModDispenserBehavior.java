/*
 * Hooks the mod's blocks into vanilla dispenser behaviour. register() gives the item form of each
 * block in ModBlocks.BLOCKS except glass_dispenser one shared SmartDispenserBehavior. When such an
 * item is dispensed, the dispensing block's entity is activated if it is an
 * AbstractDispenserBlockEntity, and the item stays in place. getCustomBehavior looks items up in a
 * separate map.
 */
package net.dramelor.extendeddispenser.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.custom.AbstractDispenserBlockEntity;

public class ModDispenserBehavior {

    // Registriert unser Verhalten für alle angemeldeten Blöcke außer dem Glas-Dispenser.
    public static void register() {
        SmartDispenserBehavior smartBehavior = new SmartDispenserBehavior();

        ModBlocks.BLOCKS.getEntries().forEach(blockRef -> {
            // Matched by registry path, so the glass dispenser item keeps whatever behaviour it
            // already has.
            if (blockRef.getId().getPath().equals("glass_dispenser")) return;
            
            // Resolves the deferred block, so register() must run after blocks are registered.
            Item item = blockRef.get().asItem();
            // Nur echte Items (BlockItems) bekommen ein Verhalten
            if (item != Items.AIR) {
                DispenserBlock.registerBehavior(item, smartBehavior);
            }
        });
    }

    private static final Map<Item, DispenseItemBehavior> CUSTOM_REGISTRY = new HashMap<>();

    public static DispenseItemBehavior getCustomBehavior(ItemStack stack) {
        // Returns null both when the map is empty and when the item has no entry, so callers must
        // check for null.
        if (CUSTOM_REGISTRY.isEmpty()) return null; // Schnelle Abbruchbedingung
        return CUSTOM_REGISTRY.get(stack.getItem());
    }


    public static class SmartDispenserBehavior extends DefaultDispenseItemBehavior {
        @Override
        protected ItemStack execute(BlockSource source, ItemStack stack) {
            // source.pos() is the dispenser doing the firing, so such an item inside a mod
            // dispenser triggers that dispenser itself.
            BlockEntity be = source.level().getBlockEntity(source.pos());
            if (be instanceof AbstractDispenserBlockEntity modDispenser) {
                modDispenser.activate();
            }
            // Returning the stack unchanged keeps the item in its slot.
            return stack;
        }
    }
}
