/*
 * Data holder for one glass dispenser render pass, with a light lookup position, the level, a
 * rotation value and an item render state.
 */
package net.dramelor.extendeddispenser.block.entity.renderer;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class GlassDispenserBlockEntityRenderState extends BlockEntityRenderState {
    public BlockPos lightPosition;
    public Level blockEntityLevel;
    public float rotation;
    /**
     * Final, so each state keeps the same item render state object for its whole life.
     */
    final ItemStackRenderState itemStackRenderState = new ItemStackRenderState();
}
