// Stand-in for NeoForge's DeferredRegister: registers its items on RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
    public static Items createItems(String modid) { return new Items(modid); }

    public static class Items {
        private final String namespace;
        private final List<Runnable> registrations = new ArrayList<>();

        Items(String namespace) { this.namespace = namespace; }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            DeferredItem<I> item = new DeferredItem<>();
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(namespace, name));
            registrations.add(() -> item.value = Registry.register(BuiltInRegistries.ITEM, key, supplier.get()));
            return item;
        }

        public void register(IEventBus modEventBus) {
            // All registrations run on any RegisterEvent, while NeoForge's register acts only on
            // the event for its own registry.
            modEventBus.addListener(RegisterEvent.class, event -> registrations.forEach(Runnable::run));
        }
    }
}
