/*
 * Client screen for the matrix_gui_l_eave menu, with a single Leave button. The press sends an
 * empty MenuButtonMessage, and the server runs ExitTheMatrixProcedure because the sender's open
 * menu is a MatrixGuiLEaveMenu. BlocksTest expects that click to print nothing.
 */
package gama.studios.matrix.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import gama.studios.matrix.MatrixMod;
import gama.studios.matrix.network.MenuButtonMessage;
import gama.studios.matrix.world.inventory.MatrixGuiLEaveMenu;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class MatrixGuiLEaveScreen extends ContainerScreen<MatrixGuiLEaveMenu> {
	public MatrixGuiLEaveScreen(MatrixGuiLEaveMenu container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
	}

	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// The message carries no data, so which procedure runs depends only on which menu is open
		// on the server when it arrives.
		this.func_230480_a_(new Button(this.field_147003_i + 48, this.field_147009_r + 70, 80, 20, new StringTextComponent("Leave"),
				e -> MatrixMod.PACKET_HANDLER.sendToServer(new MenuButtonMessage())));
	}

	/**
	 * Draws no background of its own; the button is all there is.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
	}
}
