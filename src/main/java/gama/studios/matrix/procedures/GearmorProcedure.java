/*
 * Prints a player's four stored armor values and then their world's dimension key as two chat
 * messages. The first message reads helmet, chest, leggins and boots through four separate
 * capability lookups and joins them with spaces, leaving a trailing space; when the capability is
 * missing, each lookup builds a new PlayerVariables.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class GearmorProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity)
					.func_146105_b(new StringTextComponent("" + ((entity
							.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
									.orElse(new MatrixModVariables.PlayerVariables())).helmet + " " + ((entity
									.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
											.orElse(new MatrixModVariables.PlayerVariables())).chest + " "
											+ ((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
													.orElse(new MatrixModVariables.PlayerVariables())).leggins + " "
													+ ((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
															.orElse(new MatrixModVariables.PlayerVariables())).boots + " "),
									false);
		// The second message is the string form of the entity world's func_234923_W_().
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(new StringTextComponent("" + (entity.field_70170_p.func_234923_W_())),
					false);
	}
}
