// Stand-in for NeoForge's ConfigurationScreen: lists a mod's config entries with their values.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final List<String> entries = new ArrayList<>();

    /**
     * Ignores parent, unlike NeoForge, which returns to it on close.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        container.getConfigs().values().forEach(spec -> spec.getValues()
                .forEach(value -> entries.add(String.join(".", value.getPath()) + " = " + value.get())));
    }

    public List<String> getEntries() { return entries; }
}
