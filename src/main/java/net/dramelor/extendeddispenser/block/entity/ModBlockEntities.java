/*
 * Registers one block entity type per dispenser tier under the extendeddispenser namespace, each
 * tied to its constructor and to one block from ModBlocks. Every entry is a deferred supplier, so
 * the lambda that builds the type, including the ModBlocks lookup inside it, runs only when the
 * registry is filled, and the blocks must already be registered by then. Each block entity
 * constructor reads its own field here through get(), which resolves only after register has
 * attached this deferred register to the mod event bus.
 */
package net.dramelor.extendeddispenser.block.entity;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.custom.CopperDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.DiamondDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.GlassDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.GoldDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.IronDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.custom.NetheriteDispenserBlockEntity;

public class ModBlockEntities {
    /**
     * Every id below becomes extendeddispenser: followed by the path string given to its register
     * call.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "extendeddispenser");

    /**
     * The Set names the only block that may host this type, so the game treats an entity of this
     * type on any other block as invalid.
     */
    public static final Supplier<BlockEntityType<GlassDispenserBlockEntity>> GLASS_DISPENSER_BE =
            BLOCK_ENTITIES.register("glass_dispenser_be", () -> new BlockEntityType<>(GlassDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.GLASS_DISPENSER.get())));

    public static final Supplier<BlockEntityType<CopperDispenserBlockEntity>> COPPER_DISPENSER_BE =
            BLOCK_ENTITIES.register("copper_dispenser_be", () -> new BlockEntityType<>(CopperDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.COPPER_DISPENSER.get())));

    public static final Supplier<BlockEntityType<IronDispenserBlockEntity>> IRON_DISPENSER_BE =
            BLOCK_ENTITIES.register("iron_dispenser_be", () -> new BlockEntityType<>(IronDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.IRON_DISPENSER.get())));

    public static final Supplier<BlockEntityType<GoldDispenserBlockEntity>> GOLD_DISPENSER_BE =
            BLOCK_ENTITIES.register("golden_dispenser_be", () -> new BlockEntityType<>(GoldDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.GOLD_DISPENSER.get())));

    public static final Supplier<BlockEntityType<DiamondDispenserBlockEntity>> DIAMOND_DISPENSER_BE =
            BLOCK_ENTITIES.register("diamond_dispenser_be", () -> new BlockEntityType<>(DiamondDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.DIAMOND_DISPENSER.get())));

    /**
     * The path string, not the field name, is the id written with placed block entities, so
     * changing it changes what saved data refers to.
     */
    public static final Supplier<BlockEntityType<NetheriteDispenserBlockEntity>> NETHERRIT_DISPENSER_BE =
            BLOCK_ENTITIES.register("netherrit_dispenser_be", () -> new BlockEntityType<>(NetheriteDispenserBlockEntity::new,
                    Set.<Block>of(ModBlocks.NETHERITE_DISPENSER.get())));

    /**
     * Call once during mod construction; until then none of the suppliers above can resolve.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
