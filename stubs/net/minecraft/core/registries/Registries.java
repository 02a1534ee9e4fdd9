// Stand-in for Minecraft's Registries: the registry keys, here the registries themselves.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class Registries {
    public static final Registry<Item> ITEM = BuiltInRegistries.ITEM;
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
}
