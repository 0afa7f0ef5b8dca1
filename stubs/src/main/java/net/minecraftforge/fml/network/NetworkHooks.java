// Stand-in for Forge 36 (stubs/): opens a menu on the server and, for the local player, the menu built from the extra
// data and the screen bound to its type on the client.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;

public class NetworkHooks {
	private static int windowId;

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider, BlockPos pos) {
		Container menu = provider.createMenu(++windowId, player.field_71071_by, player);
		if (menu == null)
			return;
		player.field_71070_bA = menu;
		if (player.server.localPlayer == player) {
			Minecraft minecraft = Minecraft.func_71410_x();
			ClientPlayerEntity client = minecraft.field_71439_g;
			client.field_71070_bA = menu.func_216957_a().create(menu.field_75152_c, client.field_71071_by, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			minecraft.func_147108_a(ScreenManager.create(client.field_71070_bA, client.field_71071_by, provider.func_145748_c_()));
		}
	}
}
