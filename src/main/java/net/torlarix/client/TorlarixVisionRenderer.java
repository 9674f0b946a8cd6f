/*
 * Highlights copper-family blocks near the player while the Torlarix item is in either hand.
 * clientTick checks the hands and, at most once every five game ticks, rescans a box around the
 * player, sorting blocks into two shared static lists: unwaxed and waxed. render draws a one-block
 * line outline for each stored position, yellow for unwaxed and cyan for waxed. Only clientTick
 * fills the lists, so render shows the latest scan and draws nothing before one has run.
 */
package net.torlarix.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.torlarix.TorlarixCommon;
import net.torlarix.item.TorlarixItem;

public class TorlarixVisionRenderer {

    /**
     * Positions found by the last scan; cleared whenever the player or level is missing or the
     * item is not held.
     */
    private static final List<BlockPos> UNWAXED_BLOCKS = new ArrayList<>();
    private static final List<BlockPos> WAXED_BLOCKS = new ArrayList<>();

    // Aggressive but manageable range. Scans every 5 ticks to save CPU.
    private static final int H_RANGE = 12;
    private static final int V_RANGE = 7;
    /**
     * -1 means no scan has happened yet, which forces a scan on the first tick the item is held.
     */
    private static long lastScanTick = -1;

    /**
     * Torlarix must be in either hand.
     */
    public static boolean isHoldingTorlarix(Player player) {
        if (player == null) return false;
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        return isTorlarix(main) || isTorlarix(off);
    }

    /**
     * Empty stacks are rejected first; the supplier field is null until assigned, so that
     * comparison is guarded.
     */
    private static boolean isTorlarix(ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (stack.getItem() instanceof TorlarixItem) return true;
        // Otherwise compare against the registered item supplier
        return TorlarixCommon.TORLARIX_ITEM != null && stack.is(TorlarixCommon.TORLARIX_ITEM.get());
    }

    public static void clientTick(Minecraft mc) {
        if (mc.player == null || mc.level == null) {
            UNWAXED_BLOCKS.clear();
            WAXED_BLOCKS.clear();
            return;
        }

        if (!isHoldingTorlarix(mc.player)) {
            if (!UNWAXED_BLOCKS.isEmpty() || !WAXED_BLOCKS.isEmpty()) {
                UNWAXED_BLOCKS.clear();
                WAXED_BLOCKS.clear();
            }
            return;
        }

        // Only scans the world 4 times per second when holding the item.
        long currentTick = mc.level.getGameTime();
        // Skips while fewer than five ticks have passed: with the last scan at 100, tick 103 skips
        // and tick 105 scans. If game time went backwards (tick 50), the first condition fails and
        // it rescans.
        if (currentTick >= lastScanTick && currentTick - lastScanTick < 5 && lastScanTick != -1) return;
        lastScanTick = currentTick;

        scanNearbyCopper(mc.player, mc.level);
    }

    /**
     * Visits a 25 by 15 by 25 box (9,375 positions) centred on the player's block and rebuilds
     * both lists from scratch.
     */
    private static void scanNearbyCopper(Player player, Level level) {
        UNWAXED_BLOCKS.clear();
        WAXED_BLOCKS.clear();

        BlockPos center = player.blockPosition();
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();

        for (int x = -H_RANGE; x <= H_RANGE; x++) {
            for (int y = -V_RANGE; y <= V_RANGE; y++) {
                for (int z = -H_RANGE; z <= H_RANGE; z++) {
                    mut.set(center.getX() + x, center.getY() + y, center.getZ() + z);
                    BlockState state = level.getBlockState(mut);

                    if (state.isAir()) continue;

                    // WAXABLES keys are blocks that can still take wax and WAX_OFF_BY_BLOCK keys
                    // are waxed blocks. Each hit is copied with immutable() because the mutable
                    // position is reused on every iteration.
                    if (HoneycombItem.WAXABLES.get().containsKey(state.getBlock())) {
                        UNWAXED_BLOCKS.add(mut.immutable());
                    } else if (HoneycombItem.WAX_OFF_BY_BLOCK.get().containsKey(state.getBlock())) {
                        WAXED_BLOCKS.add(mut.immutable());
                    }
                }
            }
        }
    }

    public static void render(PoseStack poseStack, Camera camera, MultiBufferSource bufferSource) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        if (!isHoldingTorlarix(mc.player)) return;
        // Re-checks the hands so that lists from the last scan are not drawn between the item
        // leaving the hand and the next tick clearing them.
        if (UNWAXED_BLOCKS.isEmpty() && WAXED_BLOCKS.isEmpty()) return;

        Vec3 cam = camera.getPosition();
        VertexConsumer lines = bufferSource.getBuffer(RenderType.lines());

        // Bright Yellow for Unwaxed Copper
        float uR = 1.0f, uG = 0.78f, uB = 0.05f, uA = 0.9f;
        for (BlockPos pos : UNWAXED_BLOCKS) {
            // Coordinates are made camera-relative: block (10,64,-3) with the camera at
            // (8.5,65.2,-1) gives a box from (1.5,-1.2,-2) to (2.5,-0.2,-1).
            double minX = pos.getX() - cam.x;
            double minY = pos.getY() - cam.y;
            double minZ = pos.getZ() - cam.z;
            LevelRenderer.renderLineBox(poseStack, lines, minX, minY, minZ, minX + 1, minY + 1, minZ + 1, uR, uG, uB, uA);
        }

        // Cyan for Waxed Copper
        float wR = 0.10f, wG = 0.85f, wB = 0.90f, wA = 0.9f;
        for (BlockPos pos : WAXED_BLOCKS) {
            double minX = pos.getX() - cam.x;
            double minY = pos.getY() - cam.y;
            double minZ = pos.getZ() - cam.z;
            LevelRenderer.renderLineBox(poseStack, lines, minX, minY, minZ, minX + 1, minY + 1, minZ + 1, wR, wG, wB, wA);
        }
    }
}
