// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Minecraft types these fields as LocalPlayer and ClientLevel.
     */
    public Player player;
    public Level level;

    public static Minecraft getInstance() { return INSTANCE; }
}
