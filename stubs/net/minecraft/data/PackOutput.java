// Stand-in for Minecraft's PackOutput: where data generation writes (data generation is not run here).
package net.minecraft.data;

public class PackOutput {
}
