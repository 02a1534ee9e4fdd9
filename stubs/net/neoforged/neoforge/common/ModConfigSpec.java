// Stand-in for NeoForge's ModConfigSpec: typed values with defaults and ranges, kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public boolean isLoaded() { return loaded; }
    public List<ConfigValue<?>> getValues() { return values; }

    /**
     * Reads the file, first writing it with the defaults and comments when it is absent; a value
     * of the wrong type or out of range reads as its default. A null file unloads the spec.
     */
    public void acceptConfig(Path file) {
        loaded = false;
        if (file == null) return;
        try {
            boolean absent = !Files.exists(file);
            Files.createDirectories(file.toAbsolutePath().getParent());
            try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
                config.load();
                for (ConfigValue<?> value : values) {
                    if (absent) {
                        for (int i = 1; i < value.path.size(); i++) {
                            List<String> section = value.path.subList(0, i);
                            if (config.get(section) == null) config.set(section, config.createSubConfig());
                            if (value.sectionComment != null && i == value.path.size() - 1) config.setComment(section, value.sectionComment);
                        }
                        config.set(value.path, value.defaultValue instanceof Enum<?> e ? e.name() : value.defaultValue);
                        config.setComment(value.path, value.comment);
                    }
                    value.read(config.get(value.path));
                }
                // Only a new file is saved; a present file with bad values stays as is, whereas
                // NeoForge corrects and rewrites it.
                if (absent) config.save();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read config " + file, e);
        }
        loaded = true;
    }

    public class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final String sectionComment;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(Builder builder, String name, T defaultValue, Predicate<Object> valid) {
            List<String> path = new ArrayList<>(builder.section);
            path.add(name);
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = builder.comment;
            this.sectionComment = builder.sectionComment;
            this.valid = valid;
            builder.comment = null;
        }

        @SuppressWarnings("unchecked")
        void read(Object raw) {
            if (defaultValue instanceof Enum<?> e && raw instanceof String name) {
                raw = java.util.Arrays.stream(e.getDeclaringClass().getEnumConstants()).filter(c -> c.name().equals(name)).findFirst().orElse(null);
            }
            value = raw != null && valid.test(raw) ? (T) raw : defaultValue;
        }

        public List<String> getPath() { return path; }

        public T get() {
            if (!loaded) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(Builder builder, String name, boolean defaultValue) { super(builder, name, defaultValue, Boolean.class::isInstance); }
    }

    public class IntValue extends ConfigValue<Integer> {
        IntValue(Builder builder, String name, int defaultValue, int min, int max) {
            super(builder, name, defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max);
        }
    }

    public class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(Builder builder, String name, T defaultValue) { super(builder, name, defaultValue, defaultValue.getDeclaringClass()::isInstance); }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec(new ArrayList<>());
        private final List<String> section = new ArrayList<>();
        private String comment;
        private String sectionComment;

        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
        /**
         * The key is ignored here; NeoForge keeps it as the entry's label on its config screen.
         */
        public Builder translation(String key) { return this; }

        public Builder push(String name) {
            section.add(name);
            sectionComment = comment;
            comment = null;
            return this;
        }

        public Builder pop() { section.remove(section.size() - 1); sectionComment = null; return this; }

        public BooleanValue define(String name, boolean defaultValue) { return add(spec.new BooleanValue(this, name, defaultValue)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(spec.new IntValue(this, name, defaultValue, min, max)); }
        public <T extends Enum<T>> EnumValue<T> defineEnum(String name, T defaultValue) { return add(spec.new EnumValue<>(this, name, defaultValue)); }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }
}
