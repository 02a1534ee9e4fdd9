// Stand-in for Minecraft's Registry: ids to values, in registration order, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    @SafeVarargs
    public final void tag(TagKey<T> tag, T... values) { tags.computeIfAbsent(tag, k -> new HashSet<>()).addAll(List.of(values)); }

    public boolean isIn(T value, TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    /**
     * A missing id gives null here, while Minecraft's defaulted registries, such as the block and
     * item registries, give their default value instead.
     */
    public T getValue(Identifier id) { return byId.get(id); }
    public Identifier getKey(T value) { return byValue.get(value); }
    public boolean containsKey(Identifier id) { return byId.containsKey(id); }

    public List<Holder<T>> asHolderIdMap() {
        List<Holder<T>> holders = new ArrayList<>();
        byId.forEach((id, value) -> holders.add(new Holder<>(this, id, value)));
        return holders;
    }
}
