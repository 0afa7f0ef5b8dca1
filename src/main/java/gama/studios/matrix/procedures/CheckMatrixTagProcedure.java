/*
 * Sends a player their inmatrix flag as the text "true" or "false"; an entity without the
 * player-variables capability reports the value from a newly built PlayerVariables.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class CheckMatrixTagProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity)
					.func_146105_b(new StringTextComponent(
							("" + ((entity.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null))
									.orElse(new MatrixModVariables.PlayerVariables())).inmatrix)), false);
	}
}
