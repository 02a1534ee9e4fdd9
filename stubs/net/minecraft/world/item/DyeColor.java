// Stand-in for Minecraft's DyeColor: the sixteen colours by id.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static DyeColor byId(int id) { return id >= 0 && id < values().length ? values()[id] : WHITE; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
}
