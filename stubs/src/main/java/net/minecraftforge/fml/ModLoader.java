// Stand-in for Forge 36 (stubs/): loads one mod as Forge does. Reads META-INF/mods.toml, scans the mod's classes,
// builds the @Mod class, registers each @Mod.EventBusSubscriber on its bus (client ones too: the host plays a
// single-player client), notes @CapabilityInject fields, fires the registries in order, then common and client setup.
// It also lists the dimensions the mod ships as data, and the saved data kinds the console shows.
package net.minecraftforge.fml;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	public static final List<ResourceLocation> DIMENSIONS = new ArrayList<>();
	public static final List<Method> SAVED_DATA = new ArrayList<>();

	public static void load(File mod) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { mod.toURI().toURL() }, ModLoader.class.getClassLoader());
		URL toml = loader.findResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml in " + mod);
		List<String> modIds = new ArrayList<>();
		try (InputStream in = toml.openStream(); Scanner text = new Scanner(in, "UTF-8")) {
			// Every modId = "..." in the file counts here, dependency entries included, while
			// Forge reads only the [[mods]] list.
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text.useDelimiter("\\A").next());
			while (modId.find())
				modIds.add(modId.group(1));
		}
		List<Class<?>> classes = new ArrayList<>();
		Class<?> modClass = null;
		for (String entry : entries(mod)) {
			Matcher dimension = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json").matcher(entry);
			if (dimension.matches())
				DIMENSIONS.add(new ResourceLocation(dimension.group(1), dimension.group(2)));
			if (entry.endsWith(".class") && !entry.contains("-")) {
				Class<?> c = Class.forName(entry.substring(0, entry.length() - 6).replace('/', '.'), false, loader);
				classes.add(c);
				// Only one @Mod class is built, even when mods.toml lists several mod ids; Forge
				// builds one for each.
				if (c.isAnnotationPresent(Mod.class) && modIds.contains(c.getAnnotation(Mod.class).value()))
					modClass = c;
			}
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + modIds + " in " + mod);
		modClass.getConstructor().newInstance();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null)
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			for (Field field : c.getDeclaredFields())
				if (field.isAnnotationPresent(CapabilityInject.class))
					CapabilityManager.INSTANCE.injectLater(field);
			for (Method method : c.getDeclaredMethods())
				if (WorldSavedData.class.isAssignableFrom(c) && method.getName().equals("get") && Arrays.equals(method.getParameterTypes(), new Class<?>[] { IWorld.class }))
					SAVED_DATA.add(method);
		}
		// Forge fires a Register event for every registry, but this stub fires only these four.
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.TILE_ENTITIES));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
	}

	private static List<String> entries(File mod) throws Exception {
		if (!mod.isDirectory()) {
			try (JarFile jar = new JarFile(mod)) {
				return jar.stream().map(e -> e.getName()).collect(Collectors.toList());
			}
		}
		try (Stream<Path> files = Files.walk(mod.toPath())) {
			return files.filter(Files::isRegularFile).map(p -> mod.toPath().relativize(p).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
		}
	}
}
