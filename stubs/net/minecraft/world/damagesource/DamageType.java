// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;

/** A kind of damage: its message id and the damage type tags it is in. */
public record DamageType(String msgId, Set<TagKey<DamageType>> tags) {
}
