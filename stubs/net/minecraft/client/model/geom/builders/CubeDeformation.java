// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.model.geom.builders;

/** How far a box grows out on every side. */
public record CubeDeformation(float grow) {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
}
