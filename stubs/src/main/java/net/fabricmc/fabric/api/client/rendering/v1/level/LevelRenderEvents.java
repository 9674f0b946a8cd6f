// Stand-in for Fabric API's LevelRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;

public class LevelRenderEvents {
    public static final Event<Consumer<LevelRenderContext>> COLLECT_SUBMITS = Event.ofConsumers();
}
