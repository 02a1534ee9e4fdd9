// Stand-in for Minecraft's DispenserBlockEntity: nine slots, saved by slot, and a random filled slot to fire.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class DispenserBlockEntity extends BlockEntity {
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(9, ItemStack.EMPTY));

    protected DispenserBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    protected Component getDefaultName() { return Component.translatable("container.dispenser"); }

    public int getContainerSize() { return items.size(); }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = items.get(slot).split(amount);
        setChanged();
        return taken;
    }

    /** A uniformly random slot among the filled ones, -1 when all are empty. */
    public int getRandomSlot(RandomSource random) {
        int chosen = -1;
        int filled = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty() && random.nextInt(++filled) == 0) chosen = i;
        }
        return chosen;
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        for (int i = 0; i < items.size(); i++) {
            int count = input.getInt("Count" + i).orElse(0);
            items.set(i, input.getString("Item" + i)
                    .map(id -> new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), count))
                    .orElse(ItemStack.EMPTY));
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        // Slots are saved under separate ItemN and CountN keys, unlike Minecraft's single Items
        // list of slot-numbered entries, so the two formats don't read each other's saves.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) continue;
            output.putString("Item" + i, BuiltInRegistries.ITEM.getKey(items.get(i).getItem()).toString());
            output.putInt("Count" + i, items.get(i).getCount());
        }
    }

}
