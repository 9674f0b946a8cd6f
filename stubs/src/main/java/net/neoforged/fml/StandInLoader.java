// Stand-in for NeoForge's loader: builds the mod, adds its subscribers, posts registration and the tabs.
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import org.tomlj.Toml;

import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class StandInLoader {
    public static void load(Dist dist) throws Exception {
        String toml = "/META-INF/neoforge.mods.toml";
        // Only the first mods entry is read.
        String modId = Toml.parse(StandInLoader.class.getResourceAsStream(toml)).getArray("mods").getTable(0).getString("modId");
        Path root = Path.of(StandInLoader.class.getResource(toml).toURI()).getParent().getParent();
        IEventBus modBus = BusBuilder.builder().build();
        try (Stream<Path> files = Files.walk(root).filter(file -> file.toString().endsWith(".class"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, StandInLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) {
                    // The mod class needs a constructor taking only IEventBus, while NeoForge also
                    // accepts ModContainer and Dist parameters.
                    type.getConstructor(IEventBus.class).newInstance(modBus);
                } else if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                    NeoForge.EVENT_BUS.register(type);
                }
            }
        }
        // One RegisterEvent is posted for all registries, while NeoForge posts one per registry.
        modBus.post(new RegisterEvent());
        CreativeModeTab.CONTENTS.forEach((tab, items) -> modBus.post(new BuildCreativeModeTabContentsEvent(tab, items)));
    }
}
