// Stand-in for Minecraft's LiquidBlockContainer: marks blocks that live in water.
package net.minecraft.world.level.block;

/**
 * This interface is empty here; Minecraft's declares the methods for placing liquid.
 */
public interface LiquidBlockContainer {
}
