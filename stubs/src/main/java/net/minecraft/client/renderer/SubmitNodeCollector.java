// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.phys.shapes.VoxelShape;

public interface SubmitNodeCollector {
    void submitShapeOutline(PoseStack poseStack, VoxelShape shape, String renderType, int color, float width, boolean flag);
}
