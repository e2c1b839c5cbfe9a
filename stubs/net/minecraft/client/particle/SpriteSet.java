// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    /** The sprite for this point of a particle's life. */
    TextureAtlasSprite m_5819_(int age, int lifetime);

    TextureAtlasSprite get(RandomSource random);
}
