// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    private final Properties properties;

    /**
     * Unlike Minecraft, which throws when no id is set, this accepts any Properties.
     */
    public Item(Properties properties) { this.properties = properties; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    int durability() { return properties.durability; }
    @Override
    public String toString() { return String.valueOf(properties.id.identifier()); }

    public static class Properties {
        private ResourceKey<Item> id;
        private int durability;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties durability(int durability) { this.durability = durability; return this; }
    }
}
