/*
 * Stores the text of the GUI's "text:name" field as the world's architect, syncs the map data, and
 * then closes the player's screen. A missing key stores "", which EnterTheMAtrixProcedure treats
 * as having no architect.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;

import java.util.HashMap;

import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.IWorld;

public class ChangearchiProcedure {
	public static void execute(IWorld world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		MatrixModVariables.MapVariables.get(world).architect = (guistate.containsKey("text:name")
				? ((TextFieldWidget) guistate.get("text:name")).func_146179_b()
				: "");
		MatrixModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof PlayerEntity)
			((PlayerEntity) entity).func_71053_j();
	}
}
