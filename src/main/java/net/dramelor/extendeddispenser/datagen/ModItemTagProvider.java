/*
 * Item tag data generator for the extendeddispenser namespace that passes the registry lookup
 * future to the parent; because addTags is empty, running it produces no item tags.
 */
package net.dramelor.extendeddispenser.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ItemTagsProvider;

public class ModItemTagProvider extends ItemTagsProvider {

    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider, "extendeddispenser");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {

    }
}
