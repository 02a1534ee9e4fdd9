// Stand-in for Minecraft's MushroomBlock: only its type matters here.
package net.minecraft.world.level.block;

public class MushroomBlock extends BushBlock {
    public MushroomBlock(Properties properties) { super(properties.noOcclusion()); }
}
