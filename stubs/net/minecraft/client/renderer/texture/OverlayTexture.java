// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.texture;

/** The overlay packed in a vertex: how white (0 to 15) in the low bits, 10 (no hurt tint) in the high ones. */
public class OverlayTexture {
    public static final int f_118083_ = pack(0.0F);

    public static int pack(float white) {
        return (int) (white * 15.0F) | 10 << 16;
    }
}
