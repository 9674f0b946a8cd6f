// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String WAX_ON = "wax_on", WAX_OFF = "wax_off";
}
