// Stand-in for Minecraft's ValueInput: reads a block entity's saved values from a tag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) { this.tag = tag; }

    public Optional<Integer> getInt(String key) { return tag.getInt(key); }
    public Optional<String> getString(String key) { return tag.getString(key); }
}
