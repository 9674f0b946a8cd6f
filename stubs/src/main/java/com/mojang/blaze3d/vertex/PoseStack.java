// Stand-in for Minecraft's PoseStack: a stack of translations, whose current one the host reads.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.Vec3;

public class PoseStack {
    private final Deque<Vec3> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Vec3(0, 0, 0)); }
    public void pushPose() { poses.push(poses.peek()); }
    public void popPose() { poses.pop(); }

    public void translate(double x, double y, double z) {
        Vec3 pose = poses.pop();
        poses.push(new Vec3(pose.x + x, pose.y + y, pose.z + z));
    }

    public Vec3 offset() { return poses.peek(); }
}
