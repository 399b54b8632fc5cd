// Stand-in for FML's loader: loads the mod of the neoforge.mods.toml on the class path for a side, once per JVM.
package net.neoforged.fml;

import com.google.gson.Gson;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModLoader {
	private static ModContainer loaded;

	@SuppressWarnings("unchecked")
	public static synchronized ModContainer load(Dist dist) throws Exception {
		if (loaded != null) {
			return loaded;
		}
		ClassLoader classLoader = ModLoader.class.getClassLoader();
		Path root = Path.of(classLoader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		// Reads only the first modId; FML loads every mod declared.
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/neoforge.mods.toml")));
		modId.find();
		loaded = new ModContainer(modId.group(1), BusBuilder.builder().build());
		ModList.get().modIds.add(loaded.modId);
		try (Reader lang = Files.newBufferedReader(root.resolve("assets/" + loaded.modId + "/lang/en_us.json"))) {
			Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
		}

		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(loaded.modId) && Arrays.asList(mod.dist()).contains(dist)) {
				Constructor<?> constructor = type.getConstructors()[0];
				constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? loaded.eventBus : loaded).toArray());
			}
		}
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist) && Set.of("", loaded.modId).contains(subscriber.modid())) {
				// a class that listens to the mod's own events goes on the mod's bus, any other on the game bus
				boolean modEvents = Arrays.stream(type.getDeclaredMethods()).anyMatch(method -> method.isAnnotationPresent(SubscribeEvent.class)
						&& IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
				(modEvents ? loaded.eventBus : NeoForge.EVENT_BUS).register(type);
			}
		}

		DeferredRegister.fillRegistered();
		loaded.eventBus.post(new FMLCommonSetupEvent());
		// Posts no dedicated-server setup event, unlike FML, which sends
		// FMLDedicatedServerSetupEvent on that side.
		if (dist == Dist.CLIENT) {
			loaded.eventBus.post(new FMLClientSetupEvent());
			// Builds each tab once at load; Minecraft rebuilds tabs when their display parameters
			// change.
			for (ResourceLocation id : Registries.CREATIVE_MODE_TAB.keySet()) {
				CreativeModeTab tab = Registries.CREATIVE_MODE_TAB.get(id);
				tab.buildContents();
				loaded.eventBus.post(new BuildCreativeModeTabContentsEvent(tab));
			}
		}
		return loaded;
	}
}
