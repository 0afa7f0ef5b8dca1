// Stand-in for Minecraft 1.16.5 (stubs/): a player on the server; its chat is printed with its name, and closing its
// menu closes the local client's screen when it is the local player.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer server;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
		super(world, name);
		this.server = server;
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		server.out.println("[" + name + "] " + message.getString());
	}

	@Override
	public void func_71053_j() {
		super.func_71053_j();
		if (server.localPlayer == this)
			Minecraft.func_71410_x().func_147108_a(null);
	}
}
