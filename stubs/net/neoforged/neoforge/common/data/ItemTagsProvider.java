// Stand-in for NeoForge's ItemTagsProvider: data generation of item tags (not run here).
package net.neoforged.neoforge.common.data;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;

public abstract class ItemTagsProvider {
    /**
     * Arguments are dropped; NeoForge keeps them.
     */
    protected ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) { }

    protected abstract void addTags(HolderLookup.Provider provider);
}
