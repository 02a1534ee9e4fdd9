// Stand-in for Minecraft's ItemStackRenderState: the item a renderer will draw.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;

    public boolean isEmpty() { return stack.isEmpty(); }
    public void clear() { stack = ItemStack.EMPTY; }

    /**
     * Overlay and outlineColor are ignored here, unlike Minecraft's submit.
     */
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        if (!isEmpty()) collector.submitItem(stack, poseStack.last(), light);
    }
}
