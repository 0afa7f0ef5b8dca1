// Stand-in for Minecraft 1.16.5 (stubs/): the font widgets are made with; nothing is drawn here.
package net.minecraft.client.gui;

public class FontRenderer {
}
