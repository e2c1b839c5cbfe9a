// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.particle;

/** The sheets particles are drawn in, grouped by the particle engine. */
public enum ParticleRenderType {
    f_107430_, f_107432_
}
