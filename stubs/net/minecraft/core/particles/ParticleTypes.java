// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions("happy_villager");
    public static final ParticleOptions PORTAL = new ParticleOptions("portal");
    public static final ParticleOptions WAX_OFF = new ParticleOptions("wax_off");
}
