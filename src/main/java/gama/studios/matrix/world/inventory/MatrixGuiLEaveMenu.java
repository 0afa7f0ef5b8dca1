/*
 * Menu behind the Leave screen. It has no slots, ignores its extra data, and func_75145_c returns
 * true for every player, so it stays open until it is closed.
 */
package gama.studios.matrix.world.inventory;

import gama.studios.matrix.init.MatrixModMenus;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

public class MatrixGuiLEaveMenu extends Container {
	public MatrixGuiLEaveMenu(int id, PlayerInventory inv, PacketBuffer extraData) {
		super(MatrixModMenus.MATRIX_GUI_L_EAVE.get(), id);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
