// Stand-in for Minecraft's SubmitNodeCollector: records what renderers submit (here items, with their pose).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
    public record SubmittedItem(ItemStack stack, Matrix4f pose, int light) { }

    public final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(ItemStack stack, Matrix4f pose, int light) { items.add(new SubmittedItem(stack, pose, light)); }
}
