// Stand-in for Minecraft's ChatFormatting: text styles.
package net.minecraft;

public enum ChatFormatting {
    GRAY, YELLOW, GOLD, AQUA, GREEN, RED, WHITE, DARK_PURPLE, ITALIC
}
