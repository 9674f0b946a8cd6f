// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

public class ClientTickEvents {
    /**
     * Fabric types this event as Event<EndTick>, whose onEndTick takes the client, not a plain
     * Consumer.
     */
    public static final Event<Consumer<Minecraft>> END_CLIENT_TICK = Event.ofConsumers();
}
