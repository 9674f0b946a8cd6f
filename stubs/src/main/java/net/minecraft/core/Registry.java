// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<V> {
    private final Map<Identifier, V> values = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // Repeat keys overwrite here; Minecraft's registry rejects a duplicate key.
        registry.values.put(key.identifier(), value);
        return value;
    }

    public V getValue(Identifier identifier) { return values.get(identifier); }
}
