package gama.studios.matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;

/**
 * The mod as the stand-in host loads it (once, like Forge), with a server on a save folder and its console.
 */
class Host {
	static {
		try {
			ModLoader.load(new File("target/classes"));
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	final File folder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	MinecraftServer server;
	private Main console;

	Host(File folder) {
		this.folder = folder;
		start();
	}

	void start() {
		server = new MinecraftServer(folder, new PrintStream(output, true));
		console = new Main(server);
	}

	/** Runs the console lines and gives back what they printed. */
	String run(String... lines) {
		output.reset();
		for (String line : lines)
			console.run(line);
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	ServerPlayerEntity player(String name) {
		return server.player(name);
	}

	/** Writes saved data by hand, as a player's or the world's file would hold it. */
	Host save(String path, String snbt) throws IOException {
		File file = new File(folder, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), snbt.getBytes(StandardCharsets.UTF_8));
		return this;
	}
}
