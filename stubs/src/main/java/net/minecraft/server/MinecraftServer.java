// Stand-in for Minecraft 1.16.5's integrated server (stubs/): the overworld and one world per dimension the mod
// ships; players who join, leave, die and change dimension, their data saved as text NBT in playerdata/NAME.snbt;
// server ticks; and the local client, which is the first player to join, with its own client player.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.command.Commands;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

public class MinecraftServer {
	public static MinecraftServer current;
	public final PrintStream out;
	private final File folder;
	private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
	public final List<ServerPlayerEntity> players = new ArrayList<>();
	public ServerPlayerEntity localPlayer;
	private final Commands commands;
	private final Random random = new Random();

	public MinecraftServer(File folder, PrintStream out) {
		current = this;
		this.folder = folder;
		this.out = out;
		worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_, folder));
		for (ResourceLocation name : ModLoader.DIMENSIONS) {
			RegistryKey<World> dimension = dimension(name.toString());
			worlds.put(dimension, new ServerWorld(this, dimension, new File(folder, "dimensions/" + name.func_110624_b() + "/" + name.func_110623_a())));
		}
		commands = new Commands();
	}

	public static RegistryKey<World> dimension(String name) {
		return RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation(name));
	}

	public ServerWorld func_71218_a(RegistryKey<World> dimension) {
		return worlds.get(dimension);
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public ServerPlayerEntity player(String name) {
		return players.stream().filter(p -> p.name.equals(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("No player " + name));
	}

	private File playerFile(String name) {
		return new File(folder, "playerdata/" + name + ".snbt");
	}

	/** Spawn, then what the player's saved data holds; capabilities are attached as the player is made. */
	public ServerPlayerEntity join(String name, int permissionLevel) {
		if (players.stream().anyMatch(p -> p.name.equals(name)))
			throw new IllegalArgumentException(name + " is already here");
		File file = playerFile(name);
		CompoundNBT data = file.exists() ? JsonToNBT.func_180713_a(DimensionSavedDataManager.read(file)) : new CompoundNBT();
		ServerPlayerEntity player = new ServerPlayerEntity(this, worlds.getOrDefault(dimension(data.func_74779_i("Dimension")), func_71218_a(World.field_234918_g_)), name);
		player.permissionLevel = permissionLevel;
		// Uses a fixed spawn point here, while the game uses the world's spawn.
		player.func_70107_b(0.5, 64, 0.5);
		player.readData(data);
		players.add(player);
		if (localPlayer == null) {
			localPlayer = player;
			newClientPlayer();
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * Forge's PlayerLoggedOutEvent is not posted here, unlike the game.
	 */
	public void leave(ServerPlayerEntity player) throws IOException {
		save(player);
		players.remove(player);
		if (player == localPlayer) {
			localPlayer = null;
			Minecraft.func_71410_x().field_71439_g = null;
			Minecraft.func_71410_x().field_71462_r = null;
		}
	}

	private void save(ServerPlayerEntity player) throws IOException {
		CompoundNBT data = player.writeData(new CompoundNBT());
		data.func_74778_a("Dimension", player.field_70170_p.func_234923_W_().func_240901_a_().toString());
		playerFile(player.name).getParentFile().mkdirs();
		Files.write(playerFile(player.name).toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A new player at the overworld's spawn takes the dead one's place; Forge's Clone event sees both. */
	public ServerPlayerEntity respawn(ServerPlayerEntity dead) {
		// Only permission level and game mode carry over here, and the new player always starts at
		// the overworld's spawn, while the game copies more of the dead player before the Clone
		// event and uses a respawn point when there is one.
		ServerPlayerEntity player = new ServerPlayerEntity(this, func_71218_a(World.field_234918_g_), dead.name);
		player.permissionLevel = dead.permissionLevel;
		player.gameType = dead.gameType;
		player.func_70107_b(0.5, 64, 0.5);
		dead.remove();
		players.set(players.indexOf(dead), player);
		if (dead == localPlayer) {
			localPlayer = player;
			newClientPlayer();
		}
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void move(ServerPlayerEntity player, RegistryKey<World> dimension, double x, double y, double z) {
		ServerWorld world = worlds.get(dimension);
		if (world == null)
			throw new IllegalArgumentException("No dimension " + dimension.func_240901_a_());
		player.func_70107_b(x, y, z);
		if (world != player.field_70170_p) {
			player.field_70170_p = world;
			if (player == localPlayer)
				newClientPlayer();
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
		}
	}

	private void newClientPlayer() {
		Minecraft.func_71410_x().field_71462_r = null;
		Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(new ClientWorld(localPlayer.field_70170_p.func_234923_W_()), localPlayer.name);
	}

	/** One server tick, then the local client's display ticks for blocks within 16 of its player. */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		players.forEach(LivingEntity::tickEffects);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		if (localPlayer != null) {
			World world = localPlayer.field_70170_p;
			BlockPos at = new BlockPos(localPlayer.func_226277_ct_(), localPlayer.func_226278_cu_(), localPlayer.func_226281_cx_());
			// Every block within 16 gets a display tick on each server tick here, while the game's
			// client picks random positions near its player on its own tick.
			for (Map.Entry<BlockPos, BlockState> block : new ArrayList<>(world.blocks.entrySet())) {
				BlockPos pos = block.getKey();
				if (Math.abs(pos.func_177958_n() - at.func_177958_n()) <= 16 && Math.abs(pos.func_177956_o() - at.func_177956_o()) <= 16
						&& Math.abs(pos.func_177952_p() - at.func_177952_p()) <= 16)
					block.getValue().func_177230_c().func_180655_c(block.getValue(), world, pos, random);
			}
		}
	}

	public void stop() throws IOException {
		for (ServerPlayerEntity player : new ArrayList<>(players))
			leave(player);
		for (ServerWorld world : worlds.values())
			world.func_217481_x().save();
	}
}
