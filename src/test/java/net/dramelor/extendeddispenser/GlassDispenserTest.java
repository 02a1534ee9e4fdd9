/*
 * Tests the glass dispenser, which shows the item of one slot and fires that item when pulsed. The
 * first test follows the item shown after a shot through the registered renderer, an NBT save and
 * load into a new block entity, and the last packet the server level sent, handled on a client
 * level. The second test empties the shown slot, then loads a bad saved slot index.
 */
package net.dramelor.extendeddispenser;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.dramelor.extendeddispenser.block.ModBlocks;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;
import net.dramelor.extendeddispenser.block.entity.custom.GlassDispenserBlockEntity;
import net.dramelor.extendeddispenser.block.entity.renderer.GlassDispenserBlockEntityRenderState;
import net.dramelor.extendeddispenser.block.entity.renderer.GlassDispenserBlockEntityRenderer;
import net.dramelor.extendeddispenser.example.Example;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class GlassDispenserTest extends ModTest {
    static final BlockPos POS = new BlockPos(0, 1, 0);

    /**
     * Puts the given number of stone in through Example.place and adds 2 arrows in slot 4, so two
     * slots hold items and the shown slot can move between them.
     */
    GlassDispenserBlockEntity placeGlass(int stone) {
        var glass = (GlassDispenserBlockEntity) Example.place(level, POS, ModBlocks.GLASS_DISPENSER.get(), Direction.NORTH, new ItemStack(Items.STONE, stone));
        glass.setItem(4, new ItemStack(Items.ARROW, 2));
        return glass;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void firesTheShownItemShowsTheNextAndKeepsItForRendererSaveAndClients() {
        var glass = placeGlass(3);
        Item shown = glass.getItem().getItem();
        // One pulse must drop exactly one item entity, and it must be the item shown before
        // firing.
        Example.pulse(level, POS, 10);
        assertEquals(1, level.items.size());
        assertSame(shown, level.items.get(0).getItem().getItem());
        Item next = glass.getItem().getItem();
        assertNotSame(Items.AIR, next);

        // PROVIDERS holds wildcard types, so the provider is used raw, which the suppressed
        // unchecked and raw warnings cover.
        var provider = (BlockEntityRendererProvider) BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.GLASS_DISPENSER_BE.get());
        var renderer = (GlassDispenserBlockEntityRenderer) provider.create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        GlassDispenserBlockEntityRenderState state = renderer.createRenderState();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Each frame extracts and submits once, so collector items 0 and 1 are the two frames;
        // with partialTick fixed at 0 the second pose must still be rotated further.
        for (int frame = 0; frame < 2; frame++) {
            renderer.extractRenderState(glass, state, 0);
            renderer.submit(state, new PoseStack(), collector);
        }
        assertSame(next, collector.items.get(1).stack().getItem());
        float first = collector.items.get(0).pose().getNormalizedRotation(new Quaternionf()).angle();
        assertTrue(collector.items.get(1).pose().getNormalizedRotation(new Quaternionf()).angle() > first);

        CompoundTag saved = glass.saveWithoutMetadata(level.registryAccess());
        var loaded = new GlassDispenserBlockEntity(POS, glass.getBlockState());
        loaded.loadWithComponents(saved, level.registryAccess());
        assertSame(next, loaded.getItem().getItem());

        // The block is set on the client level before the server's last packet is handled, since
        // the check then reads the client's block entity at POS.
        Level client = new Level(true);
        client.setBlock(POS, glass.getBlockState(), 0);
        ((Packet) level.packetsSent.get(level.packetsSent.size() - 1)).handle(client);
        assertSame(next, ((GlassDispenserBlockEntity) client.getBlockEntity(POS)).getItem().getItem());
    }

    @Test
    void anEmptiedShownSlotOrABadSavedSlotIsChosenAgain() {
        var glass = placeGlass(1);
        Item shown = glass.getItem().getItem();
        // Removing 2 empties the shown slot whether it holds the 1 stone or the 2 arrows, so the
        // choice must pass to the other, still filled slot.
        glass.removeItem(glass.actualRandomSlot, 2);
        assertNotSame(shown, glass.getItem().getItem());
        assertFalse(glass.getItem().isEmpty());

        CompoundTag saved = glass.saveWithoutMetadata(level.registryAccess());
        // Index 9 is rejected on load: the test expects -1 and an empty shown stack even though a
        // filled slot remains.
        saved.putInt("actual_slot", 9);
        glass.loadWithComponents(saved, level.registryAccess());
        assertEquals(-1, glass.actualRandomSlot);
        assertTrue(glass.getItem().isEmpty());
    }
}
