// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Item> contents;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<Item> contents) { this.tabKey = tabKey; this.contents = contents; }
    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
    /**
     * Appends to a plain list and takes no visibility, unlike NeoForge.
     */
    public void accept(Supplier<? extends Item> item) { contents.add(item.get()); }
}
