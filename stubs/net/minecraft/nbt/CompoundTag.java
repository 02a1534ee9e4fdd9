// Stand-in for Minecraft's CompoundTag: named values with typed, optional reads.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putByte(String key, byte value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public boolean contains(String key) { return values.containsKey(key); }

    public Optional<Integer> getInt(String key) { return get(key, Integer.class); }
    public Optional<String> getString(String key) { return get(key, String.class); }
    public Optional<Byte> getByte(String key) { return get(key, Byte.class); }
    public Optional<Boolean> getBoolean(String key) { return get(key, Boolean.class); }
    public Optional<CompoundTag> getCompound(String key) { return get(key, CompoundTag.class); }
    public Optional<ListTag> getList(String key) { return get(key, ListTag.class); }

    private <T> Optional<T> get(String key, Class<T> type) {
        Object value = values.get(key);
        // Only an exact type match reads back here; in Minecraft numeric tags convert, so getInt
        // finds a byte and getBoolean reads a putByte value.
        return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
    }
}
