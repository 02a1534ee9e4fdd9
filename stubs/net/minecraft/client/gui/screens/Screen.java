// Stand-in for Minecraft's Screen: a client screen (nothing is drawn here).
package net.minecraft.client.gui.screens;

public class Screen {
}
