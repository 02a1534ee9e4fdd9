// Stand-in for Minecraft's Identifier: a namespaced id.
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    /**
     * There is no character check here, while Minecraft's parse throws on an invalid id.
     */
    public static Identifier parse(String id) { int colon = id.indexOf(':'); return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1)); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    @Override public String toString() { return getNamespace + ":" + getPath; }
}
