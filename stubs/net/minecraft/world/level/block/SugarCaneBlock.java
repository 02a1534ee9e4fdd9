// Stand-in for Minecraft's SugarCaneBlock: only its type matters here.
package net.minecraft.world.level.block;

public class SugarCaneBlock extends Block {
    public SugarCaneBlock(Properties properties) { super(properties.noOcclusion()); }
}
