// Stand-in for Minecraft's BushBlock: only its type matters here.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
    public BushBlock(Properties properties) { super(properties.noOcclusion()); }
}
