// Stand-in for Minecraft's ClientLevel: keeps each particle it is given for the host to read.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public void addParticle(String type, boolean force, boolean alwaysShow, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(type, new Vec3(x, y, z)));
    }

    public record Particle(String type, Vec3 pos) {
    }
}
