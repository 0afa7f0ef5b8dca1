/*
 * Adds a "changearch" command that any command source may run, since no requirement is set. It
 * reads the source's world, exact position and entity and passes them to ChangeArchitectProcedure.
 */
package gama.studios.matrix.command;

import gama.studios.matrix.procedures.ChangeArchitectProcedure;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ChangeArchCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a("changearch").executes(arguments -> {
			// The world and the x, y, z coordinates come from the command source's position, not
			// from the entity's.
			ServerWorld world = arguments.getSource().func_197023_e();
			double x = arguments.getSource().func_197036_d().func_82615_a();
			double y = arguments.getSource().func_197036_d().func_82617_b();
			double z = arguments.getSource().func_197036_d().func_82616_c();
			Entity entity = arguments.getSource().func_197022_f();
			// The instanceof test fails only when the world is null, so a console or command-block
			// source without an entity gets a fake player instead.
			if (entity == null && world instanceof ServerWorld)
				entity = FakePlayerFactory.getMinecraft(world);

			ChangeArchitectProcedure.execute(world, x, y, z, entity);
			// The command reports 0 whatever the procedure did.
			return 0;
		}));
	}
}
