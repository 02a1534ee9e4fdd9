// Stand-in for Minecraft's StemBlock: only its type matters here.
package net.minecraft.world.level.block;

public class StemBlock extends BushBlock {
    public StemBlock(Properties properties) { super(properties.noOcclusion()); }
}
