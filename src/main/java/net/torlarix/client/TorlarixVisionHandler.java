/*
 * While the local player holds a Torlarix item in either hand, this scans the blocks around them
 * every few game ticks and marks each block found in the game's waxing maps with a wax-on or
 * wax-off particle. clientTick is the entry point and runs every client tick. It empties both
 * position lists when there is no player or level, or when the item is not held, so the particles
 * stop right away. The two static lists are shared state: scanNearbyCopper refills them, and
 * spawnParticles reads them on every tick between scans.
 */
package net.torlarix.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.torlarix.item.TorlarixItem;

public class TorlarixVisionHandler {

    public static final List<BlockPos> UNWAXED_BLOCKS = new ArrayList<>();
    public static final List<BlockPos> WAXED_BLOCKS   = new ArrayList<>();

    /**
     * Game time of the last scan. -1 means no scan has happened yet, so the first tick with the
     * item held always scans.
     */
    private static long lastScanTick = -1L;

    public static boolean isHoldingTorlarix(Player player) {
        if (player == null) return false;
        ItemStack main = player.getMainHandItem();
        ItemStack off  = player.getOffhandItem();
        return main.getItem() instanceof TorlarixItem
                || off.getItem() instanceof TorlarixItem;
    }

    public static void clientTick(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.level == null) {
            UNWAXED_BLOCKS.clear();
            WAXED_BLOCKS.clear();
            return;
        }

        if (!isHoldingTorlarix(minecraft.player)) {
            if (!UNWAXED_BLOCKS.isEmpty() || !WAXED_BLOCKS.isEmpty()) {
                UNWAXED_BLOCKS.clear();
                WAXED_BLOCKS.clear();
            }
            return;
        }

        // Besides the 4-tick gap, the test below also rescans if game time has gone backwards, so
        // a smaller clock value cannot hold off scanning until it catches up.
        long now = minecraft.level.getGameTime();
        // Only re-scan every 4 ticks instead of every single frame.
        // Blocks appear/clear at most 4 ticks late.
        if (now - lastScanTick >= 4 || now < lastScanTick || lastScanTick == -1L) {
            lastScanTick = now;
            scanNearbyCopper(minecraft.player, minecraft.level);
        }

        // Particles are spawned every tick from the most recent scan's lists, including ticks that
        // skip the scan.
        spawnParticles(minecraft);
    }

    private static void scanNearbyCopper(Player player, Level level) {
        // Clear instead of re-allocating
        UNWAXED_BLOCKS.clear();
        WAXED_BLOCKS.clear();

        BlockPos playerPos = player.blockPosition();
        // The box spans 25 x 15 x 25 = 9375 positions centred on the player's block.
        int xRange = 12, yRange = 7, zRange = 12;

        // One mutable position is reused for every lookup, so the lists store immutable() copies
        // rather than this shared object.
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    pos.set(
                            playerPos.getX() + x,
                            playerPos.getY() + y,
                            playerPos.getZ() + z
                    );
                    BlockState state = level.getBlockState(pos);
                    if (state.isAir()) continue;

                    // Because of the else-if, a block that is in both maps is added only to the
                    // unwaxed list.
                    if (HoneycombItem.WAXABLES.get().containsKey(state.getBlock())) {
                        UNWAXED_BLOCKS.add(pos.immutable());
                    } else if (HoneycombItem.WAX_OFF_BY_BLOCK.get().containsKey(state.getBlock())) {
                        WAXED_BLOCKS.add(pos.immutable());
                    }
                }
            }
        }
    }

    private static void spawnParticles(Minecraft minecraft) {
        // The pattern match also binds the level as a ClientLevel; any other level type spawns
        // nothing.
        if (!(minecraft.level instanceof ClientLevel level)) return;

        for (BlockPos pos : UNWAXED_BLOCKS) {
            // Each particle is centred on the block, 1.05 above its base, and drifts upward at
            // 0.02 per tick.
            level.addParticle(ParticleTypes.WAX_ON,
                    true, true,
                    pos.getX() + 0.5, pos.getY() + 1.05, pos.getZ() + 0.5,
                    0, 0.02, 0);
        }
        for (BlockPos pos : WAXED_BLOCKS) {
            level.addParticle(ParticleTypes.WAX_OFF,
                    true, true,
                    pos.getX() + 0.5, pos.getY() + 1.05, pos.getZ() + 0.5,
                    0, 0.02, 0);
        }
    }
}
