/*
 * Adds a "checkmatrixlogictag" command, limited to permission level 4, that runs
 * CheckMatrixTagProcedure on the source's entity.
 */
package gama.studios.matrix.command;

import gama.studios.matrix.procedures.CheckMatrixTagProcedure;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CheckMatrixLogicTagCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Sources below permission level 4 can neither see nor run the command.
		event.getDispatcher().register(Commands.func_197057_a("checkmatrixlogictag").requires(s -> {
			return s.func_197034_c(4);
		}).executes(arguments -> {
			ServerWorld world = arguments.getSource().func_197023_e();
			Entity entity = arguments.getSource().func_197022_f();
			// The world is read only to build a fake player when the source has no entity.
			if (entity == null && world instanceof ServerWorld)
				entity = FakePlayerFactory.getMinecraft(world);

			// Only the entity is passed on, so no world or position reaches the procedure.
			CheckMatrixTagProcedure.execute(entity);
			return 0;
		}));
	}
}
