/*
 * Opens the Changemtrx menu for a server player who is the stored architect or, failing that, who
 * passes func_211513_k(4); anyone else gets the message "Nope". The architect test compares the
 * entity's func_145748_c_() string with MapVariables.architect using exact, case-sensitive equals.
 */
package gama.studios.matrix.procedures;

import gama.studios.matrix.network.MatrixModVariables;
import gama.studios.matrix.world.inventory.ChangemtrxMenu;

import io.netty.buffer.Unpooled;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class ChangeArchitectProcedure {
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An empty stored architect matches only an entity whose name string is also empty.
		if (entity.func_145748_c_().getString().equals(MatrixModVariables.MapVariables.get(world).architect)) {
			// A matching entity that is not a ServerPlayerEntity gets neither the menu nor a
			// message.
			if (entity instanceof ServerPlayerEntity) {
				// The position travels two ways: NetworkHooks.openGui sends it to the client, and
				// createMenu writes it into a fresh buffer for the server-side ChangemtrxMenu.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("Changemtrx");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						return new ChangemtrxMenu(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		} else {
			// Reached only by non-architects, so the permission check is the second route to the
			// same menu.
			if (entity.func_211513_k(4)) {
				if (entity instanceof ServerPlayerEntity) {
					BlockPos _bpos = new BlockPos(x, y, z);
					NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
						@Override
						public ITextComponent func_145748_c_() {
							return new StringTextComponent("Changemtrx");
						}

						@Override
						public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
							return new ChangemtrxMenu(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
						}
					}, _bpos);
				}
			} else {
				// Only players failing both checks get here, and the message is sent only where
				// func_201670_d() is false.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Nope"), false);
			}
		}
	}
}
