/*
 * Connects the shared vision renderer to Fabric's client lifecycle, running its tick logic after
 * each client tick and its drawing in the final world-render stage.
 */
package net.torlarix.fabric.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.torlarix.client.TorlarixVisionRenderer;

public class TorlarixFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(TorlarixVisionRenderer::clientTick);
        // Each frame's matrix stack, camera and vertex consumers come from the render context.
        WorldRenderEvents.LAST.register(context -> TorlarixVisionRenderer.render(context.matrixStack(), context.camera(), context.consumers()));
    }
}
