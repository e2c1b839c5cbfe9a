// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.util.RandomSource;

public interface SoundInstance {
    static RandomSource m_235150_() {
        return RandomSource.create();
    }
}
