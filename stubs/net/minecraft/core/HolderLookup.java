// Stand-in for Minecraft's HolderLookup: only the registry-access handle that saving passes along.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
