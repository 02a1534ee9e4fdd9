// Stand-in for Minecraft's Component: text built from literals and lang keys, resolved by getString().
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> language;
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public static Component literal(String text) { return new Component(text, null, new Object[0]); }
    public static Component translatable(String key, Object... args) { return new Component(null, key, args); }
    public static Component empty() { return literal(""); }

    /**
     * The formats are dropped here, while Minecraft applies them to the component's style.
     */
    public Component withStyle(ChatFormatting... formats) { return this; }
    public Component append(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : format(language().getOrDefault(key, key)));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String format(String pattern) {
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) resolved[i] = args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
        // This uses Java's String.format, not the game's own %s parser; every argument is already
        // a string, so a %d pattern throws here, where Minecraft falls back to the untranslated
        // text.
        return String.format(pattern, resolved);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    java.nio.file.Path assets = java.nio.file.Path.of(url.toURI());
                    try (var files = java.nio.file.Files.walk(assets)) {
                        for (var file : files.filter(f -> f.endsWith("lang/en_us.json")).toList()) {
                            try (var reader = new InputStreamReader(java.nio.file.Files.newInputStream(file), StandardCharsets.UTF_8)) {
                                language.putAll(new Gson().<Map<String, String>>fromJson(reader, Map.class));
                            }
                        }
                    }
                }
            } catch (IOException | java.net.URISyntaxException e) {
                throw new IllegalStateException("Cannot read the lang files", e);
            }
        }
        return language;
    }
}
