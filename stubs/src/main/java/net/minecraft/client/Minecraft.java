// Stand-in for Minecraft 1.16.5 (stubs/): the local client, with its own player and open screen.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g;
	public Screen field_71462_r;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	/** Shows a screen and sets up its widgets; none closes the open one and its menu. */
	public void func_147108_a(Screen screen) {
		field_71462_r = screen;
		if (screen != null)
			screen.func_231158_b_(this, 427, 240);
		else if (field_71439_g != null)
			field_71439_g.field_71070_bA = null;
	}
}
