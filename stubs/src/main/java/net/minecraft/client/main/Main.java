// Stand-in for Minecraft 1.16.5's start (stubs/): loads the mod, starts the integrated server on a save folder, and
// runs the console, one act a line (see README.md):
//   join NAME [LEVEL] | NAME /COMMAND | /COMMAND | NAME place BLOCK X Y Z | NAME use X Y Z | NAME type TEXT
//   NAME click N | NAME fall DISTANCE | NAME hurt AMOUNT | NAME goto DIMENSION X Y Z | NAME die | NAME leave
//   NAME show | block X Y Z [DIMENSION] | tick N | stop
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	private final MinecraftServer server;

	public Main(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Unlike Minecraft's own main, which parses launch options and starts the game client, this
	 * one loads a single mod jar and feeds lines from standard input to the console until the
	 * input ends or a stop line arrives.
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java -jar matrix-stubs-1.0-host.jar MOD_JAR [SAVE_FOLDER]");
			System.exit(2);
		}
		ModLoader.load(new File(args[0]));
		Main console = new Main(new MinecraftServer(new File(args.length > 1 ? args[1] : "saves"), System.out));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null)
			if (!console.run(line))
				return;
		console.run("stop");
	}

	/** Runs one line; false once the server has stopped. */
	public boolean run(String line) {
		PrintStream out = server.out;
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				return true;
			case "stop":
				server.stop();
				out.println("Saved and stopped");
				return false;
			case "join":
				server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
				out.println(words[1] + " joined");
				return true;
			case "tick":
				for (int i = Integer.parseInt(words[1]); i > 0; i--)
					server.tick();
				return true;
			case "block":
				World world = server.func_71218_a(MinecraftServer.dimension(words.length > 4 ? words[4] : "overworld"));
				BlockPos pos = pos(words, 1);
				TileEntity entity = world.func_175625_s(pos);
				out.println(world.func_180495_p(pos).func_177230_c().getRegistryName() + (entity == null ? "" : " " + entity.func_189515_b(new CompoundNBT())));
				return true;
			}
			if (line.trim().startsWith("/")) {
				ServerWorld overworld = server.func_71218_a(World.field_234918_g_);
				server.func_195571_aL().func_197059_a(new CommandSource(null, new Vector3d(0, 0, 0), overworld, 4, "Server"), line.trim());
				return true;
			}
			act(server.player(words[0]), words, line.trim().substring(words[0].length()).trim());
		} catch (Exception e) {
			out.println("Error: " + e.getMessage());
		}
		return true;
	}

	private void act(ServerPlayerEntity player, String[] words, String rest) throws Exception {
		if (rest.startsWith("/")) {
			server.func_195571_aL().func_197059_a(player.func_195051_bN(), rest);
			return;
		}
		World world = player.field_70170_p;
		Screen screen = player == server.localPlayer ? Minecraft.func_71410_x().field_71462_r : null;
		switch (words[1]) {
		case "place":
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[2]));
			if (block == null)
				throw new IllegalArgumentException("No block " + words[2]);
			world.func_180501_a(pos(words, 3), block.func_176223_P(), 3);
			break;
		case "use":
			BlockPos used = pos(words, 2);
			BlockState state = world.func_180495_p(used);
			state.func_177230_c().func_225533_a_(state, world, used, player, Hand.MAIN_HAND, new BlockRayTraceResult());
			break;
		case "type":
			if (screen == null)
				throw new IllegalStateException(player.name + " has no screen open");
			for (Widget widget : screen.field_230705_e_)
				if (widget instanceof TextFieldWidget)
					((TextFieldWidget) widget).func_146180_a(rest.substring(4).trim());
			break;
		case "click":
			if (screen == null)
				throw new IllegalStateException(player.name + " has no screen open");
			((Button) screen.field_230710_m_.get(Integer.parseInt(words[2]))).func_230930_b_();
			break;
		case "fall":
			// Only the event is posted in this stub, while Minecraft goes on to deal fall damage
			// from the event's distance unless the event is cancelled.
			MinecraftForge.EVENT_BUS.post(new LivingFallEvent(player, Float.parseFloat(words[2])));
			break;
		case "hurt":
			LivingHurtEvent hurt = new LivingHurtEvent(player, Float.parseFloat(words[2]));
			MinecraftForge.EVENT_BUS.post(hurt);
			// The event's amount comes straight off health here, even when the event is cancelled.
			// Minecraft skips a cancelled hurt, and also applies armour, potion effects and
			// absorption and fires LivingDamageEvent.
			player.health = Math.max(0, player.health - hurt.getAmount());
			break;
		case "goto":
			server.move(player, MinecraftServer.dimension(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			break;
		case "die":
			server.respawn(player);
			break;
		case "leave":
			server.leave(player);
			break;
		case "show":
			show(player, screen);
			break;
		default:
			throw new IllegalArgumentException("Unknown act " + words[1]);
		}
	}

	private static BlockPos pos(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	/** Leaves out the empty item stacks, which say nothing. */
	private static String brief(CompoundNBT data) {
		return data.toString().replaceAll("\\w+:\\{id:\"minecraft:air\",Count:0b\\},?", "");
	}

	/** The player's data as it would be saved, its effects, and for the local player what its client holds. */
	private void show(ServerPlayerEntity player, Screen screen) throws Exception {
		PrintStream out = server.out;
		CompoundNBT data = player.writeData(new CompoundNBT());
		out.println(player.name + " in " + player.field_70170_p.func_234923_W_().func_240901_a_() + " " + brief(data));
		out.println("  effects " + player.effects.values());
		if (player != server.localPlayer)
			return;
		StringBuilder shown = new StringBuilder(screen == null ? "none" : screen.field_230704_d_.getString());
		for (Widget widget : screen == null ? Collections.<Widget>emptyList() : screen.field_230705_e_)
			shown.append(widget instanceof Button ? ", button " + screen.field_230710_m_.indexOf(widget) + " " : ", text field ")
					.append(widget.message.getString()).append(widget instanceof TextFieldWidget ? " = \"" + ((TextFieldWidget) widget).func_146179_b() + "\"" : "");
		out.println("  screen " + shown);
		PlayerEntity client = Minecraft.func_71410_x().field_71439_g;
		out.println("  client player " + brief(client.writeData(new CompoundNBT()).func_74775_l("ForgeCaps")));
		for (Method get : ModLoader.SAVED_DATA) {
			WorldSavedData saved = (WorldSavedData) get.invoke(null, client.field_70170_p);
			out.println("  client " + saved.getName() + " " + saved.func_189551_b(new CompoundNBT()));
		}
	}
}
