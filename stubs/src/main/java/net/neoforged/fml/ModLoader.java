// Stand-in for NeoForge 21.1's mod loader: finds the @Mod class, builds its mod bus, constructs it, registers
// the @EventBusSubscriber classes on the bus each names, then posts the mod-bus events in the game's order.
package net.neoforged.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    /** Loads every mod whose classes sit beside a META-INF/neoforge.mods.toml, as the client (singleplayer). */
    public static void load() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (var url : java.util.Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            // Works only for mods in folders: a resource inside a jar gives a jar: URI, which
            // Path.of rejects unless that zip file system is open, while NeoForge loads mods from
            // jars.
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                    classes.add(Class.forName(name, false, loader));
                }
            }
        }
        List<IEventBus> modBuses = new ArrayList<>();
        List<ModContainer> containers = new ArrayList<>();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            ModContainer container = new ModContainer(mod.value());
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (Class<?> subscriber : classes) {
                EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
                // Unlike NeoForge, the annotation's mod id is not checked, so each mod's bus gets
                // every client subscriber that was found.
                if (annotation != null && List.of(annotation.value()).contains(Dist.CLIENT)) {
                    (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
                }
            }
            modBuses.add(modBus);
            containers.add(container);
        }
        for (var registry : BuiltInRegistries.REGISTRY.values()) post(modBuses, new RegisterEvent(registry));
        post(modBuses, new EntityAttributeCreationEvent());
        containers.forEach(ModContainer::loadConfigs);
        post(modBuses, new FMLClientSetupEvent());
        post(modBuses, new RegisterPayloadHandlersEvent());
        post(modBuses, new EntityRenderersEvent.RegisterRenderers());
        Minecraft.getInstance().getEntityRenderDispatcher().createRenderers();
        post(modBuses, new RegisterParticleProvidersEvent());
    }

    private static void post(List<IEventBus> buses, net.neoforged.bus.api.Event event) { buses.forEach(bus -> bus.post(event)); }
}
