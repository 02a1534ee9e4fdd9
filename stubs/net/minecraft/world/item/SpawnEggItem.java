// Stand-in for Minecraft's SpawnEggItem: the egg of one entity type, or of the type in its entity data.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.component.TypedEntityData;

public class SpawnEggItem extends Item {
    private final EntityType type;

    public SpawnEggItem(EntityType type, Properties properties) {
        super(properties);
        this.type = type;
    }

    public static EntityType getType(ItemStack stack) {
        TypedEntityData<?> data = stack.get(DataComponents.ENTITY_DATA);
        if (data != null && data.type() instanceof EntityType t) return t;
        return stack.getItem() instanceof SpawnEggItem egg ? egg.type : null;
    }
}
