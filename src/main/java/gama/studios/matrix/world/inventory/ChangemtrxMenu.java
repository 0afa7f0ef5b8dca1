package gama.studios.matrix.world.inventory;

import gama.studios.matrix.init.MatrixModMenus;

import java.util.HashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

public class ChangemtrxMenu extends Container {
	/**
	 * The screen puts its widgets here by name; ChangearchiProcedure reads the name field as "text:name".
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public ChangemtrxMenu(int id, PlayerInventory inv, PacketBuffer extraData) {
		super(MatrixModMenus.CHANGEMTRX.get(), id);
	}

	@Override
	public boolean func_75145_c(PlayerEntity player) {
		return true;
	}
}
