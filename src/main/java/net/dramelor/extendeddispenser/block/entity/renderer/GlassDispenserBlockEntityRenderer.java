/*
 * Draws in two phases. extractRenderState copies the position, level, rotation and next item's
 * model from the block entity into a reusable state. submit later draws from that state alone,
 * without touching the block entity. The item is drawn at half size, centred in the block and spun
 * about the vertical axis.
 */
package net.dramelor.extendeddispenser.block.entity.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.dramelor.extendeddispenser.block.entity.custom.GlassDispenserBlockEntity;

/**
 * Draws the item the glass dispenser fires next, turning inside the block.
 */
public class GlassDispenserBlockEntityRenderer implements BlockEntityRenderer<GlassDispenserBlockEntity, GlassDispenserBlockEntityRenderState> {
    private final ItemModelResolver itemModelResolver;

    public GlassDispenserBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.itemModelResolver = context.itemModelResolver();
    }

    @Override
    public GlassDispenserBlockEntityRenderState createRenderState() {
        return new GlassDispenserBlockEntityRenderState();
    }

    @Override
    public void extractRenderState(GlassDispenserBlockEntity blockEntity, GlassDispenserBlockEntityRenderState state, float partialTick) {
        // The super call fills the shared state fields, such as lightCoords, which submit uses to
        // light the item.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTick);
        state.lightPosition = blockEntity.getBlockPos();
        state.blockEntityLevel = blockEntity.getLevel();
        state.rotation = blockEntity.getRenderingRotation();
        // getItem() with no slot is the item the dispenser fires next, so the display follows the
        // next shot.
        itemModelResolver.updateForTopItem(state.itemStackRenderState, blockEntity.getItem(), blockEntity.getLevel(), 0);
    }

    @Override
    public void submit(GlassDispenserBlockEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector) {
        // Translating before scaling and rotating makes the item spin about the block centre
        // rather than a corner. pushPose and popPose keep these transforms from leaking into other
        // renders.
        poseStack.pushPose();
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.scale(0.5f, 0.5f, 0.5f);
        poseStack.mulPose(Axis.YP.rotationDegrees(state.rotation));
        state.itemStackRenderState.submit(poseStack, collector, state.lightCoords, 0, 0);
        poseStack.popPose();
    }
}
