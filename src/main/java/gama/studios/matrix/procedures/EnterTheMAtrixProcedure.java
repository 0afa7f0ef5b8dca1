/*
 * Makes the first player who calls this the world's architect: while the stored name is empty, it
 * stores the player's func_145748_c_() string, syncs it, fills the layer beneath them and grants
 * creative mode. Once a name is stored, nothing happens.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;

public class EnterTheMAtrixProcedure {
	public static void execute(IWorld world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof PlayerEntity) {
			// Read once before the assignment, so the creative check below still sees the original
			// empty state.
			boolean noArchitect = MatrixModVariables.MapVariables.get(world).architect.isEmpty();
			if (noArchitect) {
				MatrixModVariables.MapVariables.get(world).architect = entity.func_145748_c_().getString();
				MatrixModVariables.MapVariables.get(world).syncData(world);
				if (!entity.field_70170_p.func_201670_d() && entity.field_70170_p.func_73046_m() != null) {
					// The fill covers -16 to 16 on x and z one block down, a 33 by 33 layer of
					// 1089 blocks, run at permission level 4.
					entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
							entity.func_195051_bN().func_197031_a().func_197033_a(4), "fill ~-16 ~-1 ~-16 ~16 ~-1 ~16 matrix:white");
				}
			}
			// The new architect also gets creative mode.
			if (noArchitect) {
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71033_a(GameType.CREATIVE);
			}
		}
	}
}
