/*
 * Registers the message during common setup and handles it on the server by checking the sender's
 * open menu. Encoding writes nothing and decoding reads nothing, so each message is only a signal.
 * The handler queues the dispatch with enqueueWork and marks the packet handled at once.
 */
package gama.studios.matrix.network;

import gama.studios.matrix.MatrixMod;
import gama.studios.matrix.procedures.ChangearchiProcedure;
import gama.studios.matrix.procedures.EnterTheMAtrixProcedure;
import gama.studios.matrix.procedures.ExitTheMatrixProcedure;
import gama.studios.matrix.world.inventory.ChangemtrxMenu;
import gama.studios.matrix.world.inventory.MatrixGuiEnterMenu;
import gama.studios.matrix.world.inventory.MatrixGuiLEaveMenu;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Sent to the server when a screen's button is pressed. Each screen has one button, so the message carries nothing:
 * the menu the sender has open on the server tells which procedure runs.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MenuButtonMessage {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// addNetworkMessage hands out ids in call order, so this call must land in the same order
		// on both sides.
		MatrixMod.addNetworkMessage(MenuButtonMessage.class, MenuButtonMessage::buffer, MenuButtonMessage::new, MenuButtonMessage::handler);
	}

	public MenuButtonMessage() {
	}

	/**
	 * The decoding constructor ignores the buffer, which holds nothing because buffer writes
	 * nothing.
	 */
	public MenuButtonMessage(PacketBuffer buffer) {
	}

	public static void buffer(MenuButtonMessage message, PacketBuffer buffer) {
	}

	public static void handler(MenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The procedures run inside enqueueWork, so they touch the world from the queued task
		// rather than from the network thread.
		context.enqueueWork(() -> {
			ServerPlayerEntity entity = context.getSender();
			// The world is taken from the sender and handed to the procedures that take one.
			World world = entity.field_70170_p;
			// The menus are checked in turn. If the sender has none of the three open, for example
			// after the menu has already closed, nothing runs.
			if (entity.field_71070_bA instanceof ChangemtrxMenu)
				ChangearchiProcedure.execute(world, entity, ChangemtrxMenu.guistate);
			else if (entity.field_71070_bA instanceof MatrixGuiEnterMenu)
				EnterTheMAtrixProcedure.execute(world, entity);
			else if (entity.field_71070_bA instanceof MatrixGuiLEaveMenu)
				ExitTheMatrixProcedure.execute();
		});
		// The packet is marked handled straight away; the queued work still runs later.
		context.setPacketHandled(true);
	}
}
