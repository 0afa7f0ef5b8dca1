// Stand-in for Minecraft 1.16.5 (stubs/): saved data by name, read from and written to NAME.snbt as {data:{...}}.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;

public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> cache = new HashMap<>();
	private final File folder;

	public DimensionSavedDataManager(File folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> {
			T data = factory.get();
			File file = new File(folder, n + ".snbt");
			if (file.exists())
				data.func_76184_a(JsonToNBT.func_180713_a(read(file)).func_74775_l("data"));
			return data;
		});
	}

	/**
	 * Unlike the game, which writes gzipped NAME.dat with a DataVersion and logs write failures,
	 * this writes plain text and throws IOException.
	 */
	public void save() throws IOException {
		for (WorldSavedData data : cache.values()) {
			if (data.isDirty()) {
				CompoundNBT nbt = new CompoundNBT();
				nbt.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
				folder.mkdirs();
				Files.write(new File(folder, data.getName() + ".snbt").toPath(), nbt.toString().getBytes(StandardCharsets.UTF_8));
				data.setDirty(false);
			}
		}
	}

	public static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
