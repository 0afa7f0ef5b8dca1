/*
 * Keeps three kinds of mod state and mirrors them to clients: per-dimension saved data
 * (WorldVariables), saved data shared by the whole server and stored with the overworld
 * (MapVariables), and a per-player capability (PlayerVariables) holding 41 item stacks plus a
 * dimension string, three coordinates, a flag and a double. On the server these values live in the
 * world's saved-data storage or in the capability attached to each player, and they are written to
 * NBT by the save methods and by PlayerVariablesStorage. Each sync encodes the state as an NBT
 * compound inside a message. The client handler then either replaces a static client copy or
 * copies the values field by field into the local player's capability. Player events trigger these
 * sends, and init must run at common setup so the capability and both message types exist before
 * any event fires.
 */
package gama.studios.matrix.network;

import gama.studios.matrix.MatrixMod;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The outer class listens on the mod bus, which is where the setup event arrives; the nested
 * handler classes use the default Forge bus for player and capability events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MatrixModVariables {
	/**
	 * Registers both sync messages with the mod's channel and registers the capability with its
	 * storage and its no-argument factory; after this the injected capability field below is
	 * filled in.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		MatrixMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
		MatrixMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Server-side reactions to player lifecycle events; each one pushes the relevant state to that
	 * player's client, so a client never keeps stale values after joining, respawning or switching
	 * worlds.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Only acts when the player's world is not the client side; syncPlayerVariables also needs
		 * a ServerPlayerEntity before it sends. If the capability is missing, a fresh default
		 * instance is sent instead.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getPlayer().field_70170_p.func_201670_d()) {
				event.getPlayer().getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
			}
		}

		/**
		 * A respawned player is a new entity whose client copy starts at defaults, so the values
		 * carried over by clonePlayer must be sent again.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getPlayer().field_70170_p.func_201670_d()) {
				event.getPlayer().getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
			}
		}

		/**
		 * Sends player variables on a dimension change; the saved-data side of the same event is
		 * handled separately in onPlayerChangedDimension.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getPlayer().field_70170_p.func_201670_d())
				event.getPlayer().getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getPlayer());
		}

		/**
		 * Runs when Forge replaces the player entity, for example after death. It copies all 47
		 * values from the old capability to the new one, so nothing here resets on death. Item
		 * stacks are copied by reference, so both entities share the same ItemStack objects.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old entity has been removed by this point, and Forge invalidates the
			// capabilities of removed entities; reviving it lets the lookup below find the real
			// values instead of falling back to a blank default.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.leggins = original.leggins;
			clone.inv3 = original.inv3;
			clone.inv2 = original.inv2;
			clone.inv1 = original.inv1;
			clone.inv0 = original.inv0;
			clone.helmet = original.helmet;
			clone.chest = original.chest;
			clone.boots = original.boots;
			clone.inv4 = original.inv4;
			clone.inv5 = original.inv5;
			clone.inv6 = original.inv6;
			clone.inv7 = original.inv7;
			clone.inv8 = original.inv8;
			clone.inv9 = original.inv9;
			clone.inv10 = original.inv10;
			clone.inv11 = original.inv11;
			clone.inv12 = original.inv12;
			clone.inv13 = original.inv13;
			clone.inv14 = original.inv14;
			clone.inv15 = original.inv15;
			clone.inv16 = original.inv16;
			clone.inv17 = original.inv17;
			clone.inv18 = original.inv18;
			clone.inv19 = original.inv19;
			clone.inv20 = original.inv20;
			clone.inv21 = original.inv21;
			clone.inv22 = original.inv22;
			clone.inv23 = original.inv23;
			clone.inv24 = original.inv24;
			clone.inv25 = original.inv25;
			clone.inv26 = original.inv26;
			clone.inv27 = original.inv27;
			clone.inv28 = original.inv28;
			clone.inv29 = original.inv29;
			clone.inv30 = original.inv30;
			clone.inv31 = original.inv31;
			clone.inv32 = original.inv32;
			clone.inv33 = original.inv33;
			clone.inv34 = original.inv34;
			clone.inv35 = original.inv35;
			clone.offhand = original.offhand;
			clone.dimens = original.dimens;
			clone.x = original.x;
			clone.y = original.y;
			clone.z = original.z;
			clone.inmatrix = original.inmatrix;
			clone.exp = original.exp;
		}

		/**
		 * Sends both kinds of saved data on login: type 0 carries MapVariables and type 1 carries
		 * WorldVariables for the world the player logs into. The two messages go out in that
		 * order.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getPlayer().field_70170_p.func_201670_d()) {
				WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
				WorldSavedData worlddata = WorldVariables.get(event.getPlayer().field_70170_p);
				// The null checks only guard the send; get returns a non-null instance for both
				// server and client worlds.
				if (mapdata != null)
					MatrixMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new SavedDataSyncMessage(0, mapdata));
				if (worlddata != null)
					MatrixMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new SavedDataSyncMessage(1, worlddata));
			}
		}

		/**
		 * Only the per-dimension data is resent here. MapVariables always comes from the overworld
		 * storage, so its contents are the same in every dimension and the copy sent at login
		 * still holds.
		 */
		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getPlayer().field_70170_p.func_201670_d()) {
				WorldSavedData worlddata = WorldVariables.get(event.getPlayer().field_70170_p);
				if (worlddata != null)
					MatrixMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()), new SavedDataSyncMessage(1, worlddata));
			}
		}
	}

	/**
	 * Saved data kept separately for each dimension under DATA_NAME. It declares no fields, so it
	 * holds nothing.
	 */
	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "matrix_worldvars";

		public WorldVariables() {
			super(DATA_NAME);
		}

		public WorldVariables(String s) {
			super(s);
		}

		/**
		 * Reading ignores the compound and writing returns it unchanged, so a synced copy always
		 * arrives as an empty compound.
		 */
		@Override
		public void func_76184_a(CompoundNBT nbt) {
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			return nbt;
		}

		/**
		 * Marks the data dirty so the world saves it, then sends it only to players in that
		 * world's dimension. The sender's dimension key is read from the world at send time.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d()) {
				MatrixMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(((World) world)::func_234923_W_), new SavedDataSyncMessage(1, this));
			}
		}

		/**
		 * Client-side copy returned by get for any non-server world; SavedDataSyncMessage.handler
		 * replaces the whole object when a type 1 message arrives.
		 */
		static WorldVariables clientSide = new WorldVariables();

		/**
		 * On a ServerWorld it loads or creates the instance from that dimension's storage, so two
		 * dimensions get two separate objects. Any other world, including the client world, gets
		 * the static clientSide copy.
		 */
		public static WorldVariables get(IWorld world) {
			if (world instanceof ServerWorld) {
				return ((ServerWorld) world).func_217481_x().func_215752_a(WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Server-wide saved data with one string and one double, stored as "architect" and "matrixx"
	 * in the NBT compound.
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "matrix_mapvars";
		public String architect = "";
		public double matrixx = 0;

		public MapVariables() {
			super(DATA_NAME);
		}

		public MapVariables(String s) {
			super(s);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			// A compound saved without these keys reads back as an empty string and 0.0.
			architect = nbt.func_74779_i("architect");
			matrixx = nbt.func_74769_h("matrixx");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74778_a("architect", architect);
			nbt.func_74780_a("matrixx", matrixx);
			return nbt;
		}

		/**
		 * Unlike WorldVariables, this sends to every connected player, because the same instance
		 * serves every dimension.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d()) {
				MatrixMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
			}
		}

		/**
		 * Client-side copy that holds the defaults (empty string, 0) until the first type 0
		 * message replaces it.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any server-side world, including a world-generation region, is followed back to the
		 * server's overworld, and the data is loaded or created there. This is why every dimension
		 * sees one shared instance.
		 */
		public static MapVariables get(IWorld world) {
			if (world instanceof IServerWorld) {
				return ((IServerWorld) world).func_201672_e().func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Network message carrying one saved-data object as NBT. The type is 0 for MapVariables and
	 * any other value for WorldVariables.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private WorldSavedData data;

		/**
		 * Decodes in the same order that buffer writes: the int type first, then the compound.
		 * With a compound present, type 0 builds a MapVariables and anything else, for example 1
		 * or 2, builds a WorldVariables. The compound is then loaded into it. If no compound is
		 * read, data stays null and the handler ignores the message.
		 */
		public SavedDataSyncMessage(PacketBuffer buffer) {
			this.type = buffer.readInt();
			CompoundNBT nbt = buffer.func_150793_b();
			if (nbt != null) {
				this.data = type == 0 ? new MapVariables() : new WorldVariables();
				if (data instanceof MapVariables)
					((MapVariables) data).func_76184_a(nbt);
				else if (data instanceof WorldVariables)
					((WorldVariables) data).func_76184_a(nbt);
			}
		}

		/**
		 * Server-side constructor; the caller must pair type 0 with a MapVariables and type 1 with
		 * a WorldVariables, because the client casts according to the type.
		 */
		public SavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		/**
		 * Writes the type, then the data serialized into a fresh compound; the receiving
		 * constructor expects this exact order.
		 */
		public static void buffer(SavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		/**
		 * The work is queued onto the main thread rather than run on the network thread, because
		 * it swaps state that game code reads. The message is marked handled straight away,
		 * whatever its direction.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Applies only on the client and only when a compound was decoded. The new object
				// replaces the static copy, so earlier references to the old copy keep their old
				// values.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Filled in by Forge once init registers PlayerVariables; it is null before that, and the
	 * provider and event handlers rely on registration having happened.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	/**
	 * Holds one PlayerVariables per player entity and exposes it as the capability; the static
	 * listener attaches a new provider to each player entity that is not a FakePlayer, under the
	 * key matrix:player_variables.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("matrix", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The optional wraps the single playerVariables object, so every lookup on this entity
		 * returns the same instance.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability, or a lookup made before injection when the field is still null
			// and matches nothing, gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// Saving and loading both go through the storage registered in init; the instance
			// optional is never empty here, so the exception path cannot trigger.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null, nbt);
		}
	}

	/**
	 * Converts PlayerVariables to and from one flat compound with 47 keys. The capability and side
	 * arguments are never read, which is why the sync message can pass null for them.
	 */
	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			CompoundNBT nbt = new CompoundNBT();
			// Each stack is written into its own nested compound under the field's name; an empty
			// stack is written too, so every key is always present.
			nbt.func_218657_a("leggins", instance.leggins.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv3", instance.inv3.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv2", instance.inv2.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv1", instance.inv1.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv0", instance.inv0.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("helmet", instance.helmet.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("chest", instance.chest.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("boots", instance.boots.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv4", instance.inv4.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv5", instance.inv5.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv6", instance.inv6.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv7", instance.inv7.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv8", instance.inv8.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv9", instance.inv9.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv10", instance.inv10.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv11", instance.inv11.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv12", instance.inv12.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv13", instance.inv13.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv14", instance.inv14.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv15", instance.inv15.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv16", instance.inv16.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv17", instance.inv17.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv18", instance.inv18.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv19", instance.inv19.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv20", instance.inv20.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv21", instance.inv21.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv22", instance.inv22.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv23", instance.inv23.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv24", instance.inv24.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv25", instance.inv25.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv26", instance.inv26.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv27", instance.inv27.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv28", instance.inv28.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv29", instance.inv29.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv30", instance.inv30.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv31", instance.inv31.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv32", instance.inv32.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv33", instance.inv33.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv34", instance.inv34.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("inv35", instance.inv35.func_77955_b(new CompoundNBT()));
			nbt.func_218657_a("offhand", instance.offhand.func_77955_b(new CompoundNBT()));
			nbt.func_74778_a("dimens", instance.dimens);
			nbt.func_74780_a("x", instance.x);
			nbt.func_74780_a("y", instance.y);
			nbt.func_74780_a("z", instance.z);
			nbt.func_74757_a("inmatrix", instance.inmatrix);
			nbt.func_74780_a("exp", instance.exp);
			return nbt;
		}

		/**
		 * Assumes the tag is a compound. A missing stack key reads an empty compound, which yields
		 * an empty stack. Missing doubles read 0.0, a missing flag reads false, and a missing
		 * "dimens" reads an empty string rather than the field's default.
		 */
		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.leggins = ItemStack.func_199557_a(nbt.func_74775_l("leggins"));
			instance.inv3 = ItemStack.func_199557_a(nbt.func_74775_l("inv3"));
			instance.inv2 = ItemStack.func_199557_a(nbt.func_74775_l("inv2"));
			instance.inv1 = ItemStack.func_199557_a(nbt.func_74775_l("inv1"));
			instance.inv0 = ItemStack.func_199557_a(nbt.func_74775_l("inv0"));
			instance.helmet = ItemStack.func_199557_a(nbt.func_74775_l("helmet"));
			instance.chest = ItemStack.func_199557_a(nbt.func_74775_l("chest"));
			instance.boots = ItemStack.func_199557_a(nbt.func_74775_l("boots"));
			instance.inv4 = ItemStack.func_199557_a(nbt.func_74775_l("inv4"));
			instance.inv5 = ItemStack.func_199557_a(nbt.func_74775_l("inv5"));
			instance.inv6 = ItemStack.func_199557_a(nbt.func_74775_l("inv6"));
			instance.inv7 = ItemStack.func_199557_a(nbt.func_74775_l("inv7"));
			instance.inv8 = ItemStack.func_199557_a(nbt.func_74775_l("inv8"));
			instance.inv9 = ItemStack.func_199557_a(nbt.func_74775_l("inv9"));
			instance.inv10 = ItemStack.func_199557_a(nbt.func_74775_l("inv10"));
			instance.inv11 = ItemStack.func_199557_a(nbt.func_74775_l("inv11"));
			instance.inv12 = ItemStack.func_199557_a(nbt.func_74775_l("inv12"));
			instance.inv13 = ItemStack.func_199557_a(nbt.func_74775_l("inv13"));
			instance.inv14 = ItemStack.func_199557_a(nbt.func_74775_l("inv14"));
			instance.inv15 = ItemStack.func_199557_a(nbt.func_74775_l("inv15"));
			instance.inv16 = ItemStack.func_199557_a(nbt.func_74775_l("inv16"));
			instance.inv17 = ItemStack.func_199557_a(nbt.func_74775_l("inv17"));
			instance.inv18 = ItemStack.func_199557_a(nbt.func_74775_l("inv18"));
			instance.inv19 = ItemStack.func_199557_a(nbt.func_74775_l("inv19"));
			instance.inv20 = ItemStack.func_199557_a(nbt.func_74775_l("inv20"));
			instance.inv21 = ItemStack.func_199557_a(nbt.func_74775_l("inv21"));
			instance.inv22 = ItemStack.func_199557_a(nbt.func_74775_l("inv22"));
			instance.inv23 = ItemStack.func_199557_a(nbt.func_74775_l("inv23"));
			instance.inv24 = ItemStack.func_199557_a(nbt.func_74775_l("inv24"));
			instance.inv25 = ItemStack.func_199557_a(nbt.func_74775_l("inv25"));
			instance.inv26 = ItemStack.func_199557_a(nbt.func_74775_l("inv26"));
			instance.inv27 = ItemStack.func_199557_a(nbt.func_74775_l("inv27"));
			instance.inv28 = ItemStack.func_199557_a(nbt.func_74775_l("inv28"));
			instance.inv29 = ItemStack.func_199557_a(nbt.func_74775_l("inv29"));
			instance.inv30 = ItemStack.func_199557_a(nbt.func_74775_l("inv30"));
			instance.inv31 = ItemStack.func_199557_a(nbt.func_74775_l("inv31"));
			instance.inv32 = ItemStack.func_199557_a(nbt.func_74775_l("inv32"));
			instance.inv33 = ItemStack.func_199557_a(nbt.func_74775_l("inv33"));
			instance.inv34 = ItemStack.func_199557_a(nbt.func_74775_l("inv34"));
			instance.inv35 = ItemStack.func_199557_a(nbt.func_74775_l("inv35"));
			instance.offhand = ItemStack.func_199557_a(nbt.func_74775_l("offhand"));
			instance.dimens = nbt.func_74779_i("dimens");
			instance.x = nbt.func_74769_h("x");
			instance.y = nbt.func_74769_h("y");
			instance.z = nbt.func_74769_h("z");
			instance.inmatrix = nbt.func_74767_n("inmatrix");
			instance.exp = nbt.func_74769_h("exp");
		}
	}

	/**
	 * The per-player values. Every stack starts as the empty stack and the numbers start at zero,
	 * so a player who has never been synced or saved reads as empty.
	 */
	public static class PlayerVariables {
		public ItemStack leggins = ItemStack.field_190927_a;
		public ItemStack inv3 = ItemStack.field_190927_a;
		public ItemStack inv2 = ItemStack.field_190927_a;
		public ItemStack inv1 = ItemStack.field_190927_a;
		public ItemStack inv0 = ItemStack.field_190927_a;
		public ItemStack helmet = ItemStack.field_190927_a;
		public ItemStack chest = ItemStack.field_190927_a;
		public ItemStack boots = ItemStack.field_190927_a;
		public ItemStack inv4 = ItemStack.field_190927_a;
		public ItemStack inv5 = ItemStack.field_190927_a;
		public ItemStack inv6 = ItemStack.field_190927_a;
		public ItemStack inv7 = ItemStack.field_190927_a;
		public ItemStack inv8 = ItemStack.field_190927_a;
		public ItemStack inv9 = ItemStack.field_190927_a;
		public ItemStack inv10 = ItemStack.field_190927_a;
		public ItemStack inv11 = ItemStack.field_190927_a;
		public ItemStack inv12 = ItemStack.field_190927_a;
		public ItemStack inv13 = ItemStack.field_190927_a;
		public ItemStack inv14 = ItemStack.field_190927_a;
		public ItemStack inv15 = ItemStack.field_190927_a;
		public ItemStack inv16 = ItemStack.field_190927_a;
		public ItemStack inv17 = ItemStack.field_190927_a;
		public ItemStack inv18 = ItemStack.field_190927_a;
		public ItemStack inv19 = ItemStack.field_190927_a;
		public ItemStack inv20 = ItemStack.field_190927_a;
		public ItemStack inv21 = ItemStack.field_190927_a;
		public ItemStack inv22 = ItemStack.field_190927_a;
		public ItemStack inv23 = ItemStack.field_190927_a;
		public ItemStack inv24 = ItemStack.field_190927_a;
		public ItemStack inv25 = ItemStack.field_190927_a;
		public ItemStack inv26 = ItemStack.field_190927_a;
		public ItemStack inv27 = ItemStack.field_190927_a;
		public ItemStack inv28 = ItemStack.field_190927_a;
		public ItemStack inv29 = ItemStack.field_190927_a;
		public ItemStack inv30 = ItemStack.field_190927_a;
		public ItemStack inv31 = ItemStack.field_190927_a;
		public ItemStack inv32 = ItemStack.field_190927_a;
		public ItemStack inv33 = ItemStack.field_190927_a;
		public ItemStack inv34 = ItemStack.field_190927_a;
		public ItemStack inv35 = ItemStack.field_190927_a;
		public ItemStack offhand = ItemStack.field_190927_a;
		/**
		 * A string of two quote characters, so a player with no recorded dimension does not have
		 * an empty string here.
		 */
		public String dimens = "\"\"";
		public double x = 0.0D;
		public double y = 0.0D;
		public double z = 0.0D;
		public boolean inmatrix = false;
		public double exp = 0.0D;

		/**
		 * Sends this object to the given player's client only when that entity is a server player.
		 * For any other entity, including a client player, nothing is sent.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				MatrixMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Carries a whole PlayerVariables object as one compound, encoded and decoded through
	 * PlayerVariablesStorage, so the format matches what is saved to disk.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoding fills a new PlayerVariables, so the client never shares the object with the
		 * sender.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		/**
		 * On the client it copies every field into the local player's capability instead of
		 * replacing the capability object, so the instance held by the provider stays the same.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// If the local player has no capability, orElse yields a throwaway instance
					// and the update is dropped.
					PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(MatrixModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.leggins = message.data.leggins;
					variables.inv3 = message.data.inv3;
					variables.inv2 = message.data.inv2;
					variables.inv1 = message.data.inv1;
					variables.inv0 = message.data.inv0;
					variables.helmet = message.data.helmet;
					variables.chest = message.data.chest;
					variables.boots = message.data.boots;
					variables.inv4 = message.data.inv4;
					variables.inv5 = message.data.inv5;
					variables.inv6 = message.data.inv6;
					variables.inv7 = message.data.inv7;
					variables.inv8 = message.data.inv8;
					variables.inv9 = message.data.inv9;
					variables.inv10 = message.data.inv10;
					variables.inv11 = message.data.inv11;
					variables.inv12 = message.data.inv12;
					variables.inv13 = message.data.inv13;
					variables.inv14 = message.data.inv14;
					variables.inv15 = message.data.inv15;
					variables.inv16 = message.data.inv16;
					variables.inv17 = message.data.inv17;
					variables.inv18 = message.data.inv18;
					variables.inv19 = message.data.inv19;
					variables.inv20 = message.data.inv20;
					variables.inv21 = message.data.inv21;
					variables.inv22 = message.data.inv22;
					variables.inv23 = message.data.inv23;
					variables.inv24 = message.data.inv24;
					variables.inv25 = message.data.inv25;
					variables.inv26 = message.data.inv26;
					variables.inv27 = message.data.inv27;
					variables.inv28 = message.data.inv28;
					variables.inv29 = message.data.inv29;
					variables.inv30 = message.data.inv30;
					variables.inv31 = message.data.inv31;
					variables.inv32 = message.data.inv32;
					variables.inv33 = message.data.inv33;
					variables.inv34 = message.data.inv34;
					variables.inv35 = message.data.inv35;
					variables.offhand = message.data.offhand;
					variables.dimens = message.data.dimens;
					variables.x = message.data.x;
					variables.y = message.data.y;
					variables.z = message.data.z;
					variables.inmatrix = message.data.inmatrix;
					variables.exp = message.data.exp;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
