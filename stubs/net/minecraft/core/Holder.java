// Stand-in for Minecraft's Holder: a registered value with its id and tags.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public record Holder<T>(Registry<T> registry, Identifier id, T value) {
    public boolean is(TagKey<T> tag) { return registry.isIn(value, tag); }
}
