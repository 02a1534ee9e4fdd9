// Stand-in for Minecraft's EntityType: the entity types that spawn eggs name.
package net.minecraft.world.entity;

public record EntityType(String name) {
    public static final EntityType VILLAGER = new EntityType("villager");
    public static final EntityType SHEEP = new EntityType("sheep");
    public static final EntityType WOLF = new EntityType("wolf");
}
