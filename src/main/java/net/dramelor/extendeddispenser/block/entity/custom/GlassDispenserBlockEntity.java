/*
 * A vanilla dispenser entity that picks the slot it will fire from one shot ahead and stores it in
 * actualRandomSlot, so getItem() can report the upcoming stack. getRandomSlot returns the stored
 * slot and draws the next one, while setItem and removeItem redraw when the stored choice may be
 * stale. Each draw marks the entity changed and sends a block update carrying the full save data,
 * including actual_slot, to the client.
 */
package net.dramelor.extendeddispenser.block.entity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.dramelor.extendeddispenser.block.entity.ModBlockEntities;

import org.jspecify.annotations.NonNull;

public class GlassDispenserBlockEntity extends DispenserBlockEntity {
    /**
     * Render-only angle in degrees; saveAdditional never writes it.
     */
    private float rotation;
    /**
     * -1 means no slot is chosen yet.
     */
    public int actualRandomSlot = -1;

    public GlassDispenserBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.GLASS_DISPENSER_BE.get(), pos, blockState);
    }

    @Override
    protected @NonNull Component getDefaultName() {
        return Component.translatable("container.extendeddispenser.glass_dispenser");
    }
    @Override
    public int getRandomSlot(@NonNull RandomSource rand) {
        // Если выбранный слот недействителен или пуст, выбираем новый
        if (this.actualRandomSlot < 0 || this.actualRandomSlot >= getContainerSize()
                || this.getItem(actualRandomSlot).isEmpty()) {
            // For example, a stored slot 3 that has since been emptied is replaced by a fresh draw
            // before firing.
            this.actualRandomSlot = super.getRandomSlot(rand);
        }

        // Слот, из которого выстрелим сейчас
        int selectedSlot = this.actualRandomSlot;

        // Заранее выбираем слот для следующего выстрела
        this.actualRandomSlot = super.getRandomSlot(rand);

        // The next slot is drawn before the caller removes the item, so it can point at the slot
        // about to be emptied; removeItem redraws in that case.
        onContentsChanged(selectedSlot); // Отправляем пакет синхронизации

        return selectedSlot;
    }
    public ItemStack getItem() {
        if (this.actualRandomSlot >= 0 && this.actualRandomSlot < this.getContainerSize()) {
            return this.getItem(this.actualRandomSlot);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int index, @NonNull ItemStack stack) {
        boolean empty = this.isEmpty();
        super.setItem(index, stack);

        // Пересчитываем выбранный слот, если содержимое существенно изменилось
        if ((empty || stack.isEmpty() || actualRandomSlot < 0) && level != null) {
            this.getRandomSlot(level.getRandom());
        }
    }

    @Override
    public @NonNull ItemStack removeItem(int index, int amount) {
        ItemStack itemstack = super.removeItem(index, amount);

        // Если выбранный слот опустел, выбираем заново
        if (this.getItem(index).isEmpty() && this.actualRandomSlot == index && level != null) {
            this.getRandomSlot(level.getRandom());
        }
        return itemstack;
    }


    public float getRenderingRotation() {
        // Advances 0.5 degrees per call, so 359.5 reaches 360 and resets to 0; a full turn takes
        // 720 calls.
        this.rotation = this.rotation + 0.5F;
        if (this.rotation >= 360.0F) this.rotation = 0.0F;
        return this.rotation;
    }

    @Override
    public void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Читаем через ValueInput API
        this.actualRandomSlot = input.getInt("actual_slot").orElse(-1);

        // -1 stays valid as the no-choice value; any other out-of-range value, such as 9 in a
        // nine-slot container, falls back to -1.
        if (this.actualRandomSlot < -1 || this.actualRandomSlot >= this.getContainerSize()) {
            this.actualRandomSlot = -1;
        }
    }

    @Override
    public void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // Пишем через ValueOutput API
        output.putInt("actual_slot", this.actualRandomSlot);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries getUpdateTag, which is the full save data, so clients receive the
        // items and actual_slot too.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        return this.saveWithoutMetadata(pRegistries);
    }

    private void notifyBlockUpdate() {
        BlockState state = level.getBlockState(worldPosition);
        if (state != null) {
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_ALL);
        }
    }

    protected void onContentsChanged(int slot) {
        // setChanged only marks the data for saving; the block update below pushes the new state
        // to clients.
        this.setChanged();

        if (!this.level.isClientSide()) {
            // Уведомляем клиент об изменении
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }
}
