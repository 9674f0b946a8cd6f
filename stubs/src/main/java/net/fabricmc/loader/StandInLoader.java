// Stand-in for Fabric Loader on a client: runs the entrypoints of fabric.mod.json, then fills the creative tabs.
package net.fabricmc.loader;

import java.io.InputStreamReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.world.item.CreativeModeTab;

public class StandInLoader {
    public static void launch() throws Exception {
        // Entrypoints must be plain class names with a public no-argument constructor; Fabric
        // Loader also accepts field and method references.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(StandInLoader.class.getResourceAsStream("/fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        CreativeModeTab.CONTENTS.forEach((tab, items) -> CreativeModeTabEvents.modifyOutputEvent(tab).invoker().accept(items::add));
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
