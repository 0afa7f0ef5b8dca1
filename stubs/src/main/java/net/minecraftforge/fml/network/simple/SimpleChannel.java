// Stand-in for Forge 36 (stubs/): each message is encoded with its id into a buffer, decoded again and handled on the
// other side in this process. Only the local player has a client; messages to other players go nowhere.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, Integer> ids = new HashMap<>();
	private final Map<Integer, Object[]> codecs = new HashMap<>();

	/**
	 * Returns nothing, unlike Forge, which returns the message's handler.
	 */
	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		ids.put(type, index);
		codecs.put(index, new Object[] { encoder, decoder, handler });
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		MinecraftServer server = MinecraftServer.current;
		if (server.localPlayer != null && target.players.test(server.localPlayer))
			deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	public <MSG> void sendToServer(MSG message) {
		deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, MinecraftServer.current.localPlayer));
	}

	@SuppressWarnings("unchecked")
	private void deliver(Object message, NetworkEvent.Context context) {
		Integer id = ids.get(message.getClass());
		if (id == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer()).writeInt(id);
		((BiConsumer<Object, PacketBuffer>) codecs.get(id)[0]).accept(message, buffer);
		Object[] codec = codecs.get(buffer.readInt());
		// Decoding and the handler run before send or sendToServer returns, unlike Forge, where
		// they run when the packet arrives.
		Object received = ((Function<PacketBuffer, Object>) codec[1]).apply(buffer);
		((BiConsumer<Object, Supplier<NetworkEvent.Context>>) codec[2]).accept(received, () -> context);
	}
}
