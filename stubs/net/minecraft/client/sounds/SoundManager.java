// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;

/** The sounds playing (nothing is heard): each tick the tickable ones update, and stopped ones end. */
public class SoundManager {
    private final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

    public void play(AbstractTickableSoundInstance sound) {
        playing.add(sound);
    }

    public void tick() {
        for (AbstractTickableSoundInstance sound : List.copyOf(playing)) {
            sound.m_7788_();
        }
        playing.removeIf(AbstractTickableSoundInstance::isStopped);
    }

    public boolean isActive(AbstractTickableSoundInstance sound) {
        return playing.contains(sound);
    }
}
