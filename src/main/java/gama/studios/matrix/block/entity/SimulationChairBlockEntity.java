/*
 * Block entity of the simulation chair. It names the MatrixGuiEnter menu and builds it when the
 * chair opens it for a player.
 */
package gama.studios.matrix.block.entity;

import gama.studios.matrix.init.MatrixModBlockEntities;
import gama.studios.matrix.world.inventory.MatrixGuiEnterMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SimulationChairBlockEntity extends TileEntity implements INamedContainerProvider {
	public SimulationChairBlockEntity() {
		super(MatrixModBlockEntities.SIMULATION_CHAIR.get());
	}

	@Override
	public ITextComponent func_145748_c_() {
		// The title is a fixed literal rather than a translation key, so it reads the same in
		// every language.
		return new StringTextComponent("MatrixGuiEnter");
	}

	@Override
	public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
		// The menu gets a new buffer holding only this entity's position, matching the extra data
		// openGui sends. MatrixGuiEnterMenu's constructor reads nothing from it.
		return new MatrixGuiEnterMenu(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(this.field_174879_c));
	}
}
