// Stand-in for Minecraft's DataComponents: the component types the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.item.component.TypedEntityData;

public class DataComponents {
    public static final DataComponentType<TypedEntityData<?>> ENTITY_DATA = new DataComponentType<>("entity_data");
}
