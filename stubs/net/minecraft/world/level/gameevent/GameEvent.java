// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

/** Vibrations for sculk sensors; nothing listens here. */
public class GameEvent {
    public static final GameEvent f_157776_ = new GameEvent("prime_fuse");
    public static final GameEvent f_238175_ = new GameEvent("teleport");
    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public record Context(@Nullable Entity sourceEntity) {
        public static Context m_223717_(@Nullable Entity source) {
            return new Context(source);
        }
    }
}
