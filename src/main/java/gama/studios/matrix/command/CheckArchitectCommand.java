/*
 * Adds a "checkarchitect" command limited to sources at permission level 4, which hands the
 * source's world and entity to ArchitectProcedure.
 */
package gama.studios.matrix.command;

import gama.studios.matrix.procedures.ArchitectProcedure;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CheckArchitectCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check hides and rejects the command for any source below permission level
		// 4.
		event.getDispatcher().register(Commands.func_197057_a("checkarchitect").requires(s -> {
			return s.func_197034_c(4);
		}).executes(arguments -> {
			ServerWorld world = arguments.getSource().func_197023_e();
			Entity entity = arguments.getSource().func_197022_f();
			// A source without an entity, such as the server console, runs with a fake player
			// instead.
			if (entity == null && world instanceof ServerWorld)
				entity = FakePlayerFactory.getMinecraft(world);

			// No position is taken, because this procedure uses only the world and the entity.
			ArchitectProcedure.execute(world, entity);
			return 0;
		}));
	}
}
