/*
 * Client screen for the changemtrx menu, with one name text field and one Change button. Pressing
 * the button sends an empty MenuButtonMessage. The server sees that a ChangemtrxMenu is open and
 * calls ChangearchiProcedure with ChangemtrxMenu.guistate, where this screen stored its field
 * under "text:name".
 */
package gama.studios.matrix.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import gama.studios.matrix.MatrixMod;
import gama.studios.matrix.network.MenuButtonMessage;
import gama.studios.matrix.world.inventory.ChangemtrxMenu;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ChangemtrxScreen extends ContainerScreen<ChangemtrxMenu> {
	TextFieldWidget name;

	public ChangemtrxScreen(ChangemtrxMenu container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
	}

	/**
	 * The name field goes into guistate, where the server's ChangearchiProcedure reads it when the button's message
	 * arrives.
	 */
	@Override
	public void func_231160_c_() {
		super.func_231160_c_();
		// A new field is built on every init, so text typed before a re-init is not carried over.
		name = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 28, this.field_147009_r + 50, 120, 20, new StringTextComponent("name"));
		// guistate is static and shared, so each init replaces the entry left by any earlier
		// screen, and only the latest field is read.
		ChangemtrxMenu.guistate.put("text:name", name);
		this.field_230705_e_.add(this.name);
		// The message carries no text; the name reaches the procedure only through the shared
		// guistate map.
		this.func_230480_a_(new Button(this.field_147003_i + 48, this.field_147009_r + 90, 80, 20, new StringTextComponent("Change"),
				e -> MatrixMod.PACKET_HANDLER.sendToServer(new MenuButtonMessage())));
	}

	/**
	 * Draws no background of its own; the widgets are all there is.
	 */
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
	}
}
