// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A blank sprite: frame of frames in the named set (no art is loaded). */
public record TextureAtlasSprite(ResourceLocation name, int frame, int frames) {
    public float u0() {
        return (float) frame / Math.max(frames, 1);
    }

    public float u1() {
        return (float) (frame + 1) / Math.max(frames, 1);
    }
}
