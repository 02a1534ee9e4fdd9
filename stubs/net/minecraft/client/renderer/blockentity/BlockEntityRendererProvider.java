// Stand-in for Minecraft's BlockEntityRendererProvider: makes a renderer from the client's render context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T, ?> create(Context context);

    record Context(ItemModelResolver itemModelResolver) { }
}
