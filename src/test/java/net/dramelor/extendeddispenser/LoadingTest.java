/*
 * Checks what loading the mod leaves registered: a block and matching item for each of the six
 * tiers, the smart dispenser behaviour for every tier but glass, six block entity types, a loaded
 * config spec and a working planting check.
 */
package net.dramelor.extendeddispenser;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.fml.ModLoader;
import net.dramelor.extendeddispenser.init.ModDispenserBehavior;
import net.dramelor.extendeddispenser.util.DynamicPlanting;

import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    @Test
    void loaderRegistersTheModAndFillsItsTables() {
        // ModTest.loadMod has already loaded from RUN, so this call is the repeat.
        ModLoader.load(RUN); // a second load must not register twice
        for (String tier : new String[]{"glass", "copper", "iron", "gold", "diamond", "netherite"}) {
            Identifier id = Identifier.fromNamespaceAndPath("extendeddispenser", tier + "_dispenser");
            var block = BuiltInRegistries.BLOCK.getValue(id);
            assertNotNull(block, tier);
            assertSame(block.asItem(), BuiltInRegistries.ITEM.getValue(id));
            var behavior = DispenserBlock.DISPENSER_REGISTRY.get(block.asItem());
            assertEquals(!tier.equals("glass"), behavior instanceof ModDispenserBehavior.SmartDispenserBehavior, tier);
        }
        // Block entity ids use their own spellings, golden and netherrit, not the tier names
        // above.
        for (String type : new String[]{"glass", "copper", "iron", "golden", "diamond", "netherrit"}) {
            assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(Identifier.fromNamespaceAndPath("extendeddispenser", type + "_dispenser_be")), type);
        }
        assertTrue(Config.SPEC.isLoaded());
        // canPlant returns bit flags; hasAll needs both the item bit and the ground bit for wheat
        // seeds on farmland with air above.
        int flags = DynamicPlanting.canPlant(new ItemStack(Items.WHEAT_SEEDS), Blocks.FARMLAND.defaultBlockState(),
                Blocks.AIR.defaultBlockState(), level, new BlockPos(0, 1, 0));
        assertTrue(DynamicPlanting.hasAll(flags, DynamicPlanting.P_ITEM_OK | DynamicPlanting.P_GROUND_OK));
    }
}
