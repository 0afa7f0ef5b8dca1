// Stand-in for Minecraft 1.16.5 (stubs/): a widget known by its label; nothing is drawn here.
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
	public final ITextComponent message;

	public Widget(int x, int y, int width, int height, ITextComponent message) {
		this.message = message;
	}
}
