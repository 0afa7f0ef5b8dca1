/*
 * Adds a "getarmor" command with no permission requirement that hands the source's entity to
 * GearmorProcedure.
 */
package gama.studios.matrix.command;

import gama.studios.matrix.procedures.GearmorProcedure;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GetarmorCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a("getarmor").executes(arguments -> {
			ServerWorld world = arguments.getSource().func_197023_e();
			// Entity-less sources fall back to a fake player, so the procedure still receives an
			// entity in the shown paths.
			Entity entity = arguments.getSource().func_197022_f();
			if (entity == null && world instanceof ServerWorld)
				entity = FakePlayerFactory.getMinecraft(world);

			// The world is not forwarded, and the command returns 0 whatever the procedure does.
			GearmorProcedure.execute(entity);
			return 0;
		}));
	}
}
