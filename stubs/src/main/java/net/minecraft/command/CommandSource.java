// Stand-in for Minecraft 1.16.5 (stubs/): who runs a command, where, and at which permission level.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	private final Entity entity;
	private final Vector3d pos;
	private final ServerWorld world;
	private final int level;
	private final String name;

	public CommandSource(Entity entity, Vector3d pos, ServerWorld world, int level, String name) {
		this.entity = entity;
		this.pos = pos;
		this.world = world;
		this.level = level;
		this.name = name;
	}

	public boolean func_197034_c(int level) {
		return this.level >= level;
	}

	public ServerWorld func_197023_e() {
		return world;
	}

	public Vector3d func_197036_d() {
		return pos;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public String getName() {
		return name;
	}

	/** No command here sends feedback, so there is none to silence. */
	public CommandSource func_197031_a() {
		return this;
	}

	public CommandSource func_197033_a(int level) {
		return new CommandSource(entity, pos, world, level, name);
	}

	/**
	 * Sent without Minecraft's red styling and without its check that feedback is on. A player
	 * gets the message in chat, and otherwise the server output prints it.
	 */
	public void sendErrorMessage(ITextComponent message) {
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_146105_b(message, false);
		else
			world.func_73046_m().out.println(message.getString());
	}
}
