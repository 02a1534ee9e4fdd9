// Stand-in for Minecraft's ItemStack: an item, a count, damage, enchantments and components.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private final Map<Identifier, Integer> enchantments = new HashMap<>();
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isIn(getItem(), tag); }

    public ItemStack split(int amount) {
        if (isEmpty()) return EMPTY;
        int taken = Math.min(amount, getCount());
        ItemStack part = copy();
        part.count = taken;
        shrink(taken);
        return part;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.enchantments.putAll(enchantments);
        copy.components.putAll(components);
        return copy;
    }

    public boolean isDamageableItem() { return getItem().maxDamage > 0; }
    public int getMaxDamage() { return getItem().maxDamage; }
    /**
     * The value is unclamped here; Minecraft clamps damage between zero and the maximum, so an
     * over-max value reads as the maximum there.
     */
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    /**
     * Only the item's mineable tag counts here; Minecraft's tool rules also exclude blocks above
     * the tool's tier.
     */
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().mineable != null && state.is(getItem().mineable); }

    public void enchant(Identifier enchantment, int level) { enchantments.put(enchantment, level); }
    public int getEnchantmentLevel(Identifier enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    /** The tooltip as the game builds it: the item's own lines, then the tooltip event. */
    public List<Component> getTooltipLines(Item.TooltipContext context, TooltipFlag flag) {
        // This builds only the name, the item's own lines and the event; Minecraft also adds
        // enchantment, attribute and other component lines.
        List<Component> lines = new ArrayList<>();
        Identifier id = BuiltInRegistries.ITEM.getKey(getItem());
        lines.add(Component.translatable((getItem() instanceof BlockItem ? "block." : "item.") + id.getNamespace() + "." + id.getPath()));
        getItem().appendHoverText(this, context, TooltipDisplay.DEFAULT, lines::add, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }

    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
