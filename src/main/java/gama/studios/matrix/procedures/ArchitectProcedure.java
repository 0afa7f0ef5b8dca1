/*
 * Sends a player the architect name stored in the world's MatrixModVariables map data as a chat
 * message; nothing is sent to non-players or when the entity's world reports func_201670_d() true.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;

public class ArchitectProcedure {
	public static void execute(IWorld world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
			((PlayerEntity) entity).func_146105_b(
					new StringTextComponent(MatrixModVariables.MapVariables.get(world).architect), false);
	}
}
