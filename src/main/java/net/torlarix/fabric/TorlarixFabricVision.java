/*
 * Draws outlines each frame around the block positions in `TorlarixVisionHandler`'s two sets, but
 * only while the local player holds the Torlarix. It returns early if the player, level, held
 * item, non-empty sets, collector or camera position is missing. Each position gets a full-block
 * outline, gold for `UNWAXED_BLOCKS` and light blue for `WAXED_BLOCKS`.
 */
package net.torlarix.fabric;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.torlarix.client.TorlarixVisionHandler;

public class TorlarixFabricVision {

    public static void render(LevelRenderContext context) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        if (!TorlarixVisionHandler.isHoldingTorlarix(mc.player)) return;
        if (TorlarixVisionHandler.UNWAXED_BLOCKS.isEmpty()
            && TorlarixVisionHandler.WAXED_BLOCKS.isEmpty()) return;

        SubmitNodeCollector collector = context.submitNodeCollector();
        if (collector == null) return;
        if (context.levelState() == null || context.levelState().cameraRenderState == null) return;
        // Outlines are placed relative to the camera. For a block at x=100 with the camera at
        // x=99.5, the translation is 0.5.
        Vec3 camera = context.levelState().cameraRenderState.pos;
        if (camera == null) return;

        // A new stack is created each frame. Each block's push and pop keeps its translation from
        // adding to the next one's.
        PoseStack poseStack = new PoseStack();

        // Gold for unwaxed blocks
        int unwaxedColor = 0xFFFFC800;
        for (BlockPos pos : TorlarixVisionHandler.UNWAXED_BLOCKS) {
            poseStack.pushPose();
            poseStack.translate(
                pos.getX() - camera.x,
                pos.getY() - camera.y,
                pos.getZ() - camera.z);
            collector.submitShapeOutline(
                poseStack,
                Shapes.block(),
                RenderTypes.lines(),
                unwaxedColor,
                2.5f, false);
            // This second submission matches the one above except for the final flag.
            collector.submitShapeOutline(
                poseStack,
                Shapes.block(),
                RenderTypes.lines(),
                unwaxedColor,
                2.5f, true);
            poseStack.popPose();
        }

        // Light blue for waxed blocks
        int waxedColor = 0xFF1AD8E6;
        // A position found in both sets is outlined in both colours.
        for (BlockPos pos : TorlarixVisionHandler.WAXED_BLOCKS) {
            poseStack.pushPose();
            poseStack.translate(
                pos.getX() - camera.x,
                pos.getY() - camera.y,
                pos.getZ() - camera.z);
            collector.submitShapeOutline(
                poseStack,
                Shapes.block(),
                RenderTypes.lines(),
                waxedColor,
                2.5f, false);
            collector.submitShapeOutline(
                poseStack,
                Shapes.block(),
                RenderTypes.lines(),
                waxedColor,
                2.5f, true);
            poseStack.popPose();
        }
    }
}
