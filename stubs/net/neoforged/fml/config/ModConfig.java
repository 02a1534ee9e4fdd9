// Stand-in for FML's ModConfig: the config types, each kept in its own file.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
}
