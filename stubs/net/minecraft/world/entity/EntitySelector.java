// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.function.Predicate;
import net.minecraft.world.entity.player.Player;

public class EntitySelector {
    /** Anything but a player in creative or spectator mode. */
    public static final Predicate<Entity> f_20406_ = entity -> !(entity instanceof Player player && (player.m_5833_() || player.m_150110_().f_35937_));
}
