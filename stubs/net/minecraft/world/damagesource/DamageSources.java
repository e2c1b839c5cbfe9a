// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.damagesource;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;

/** Makes the damage sources of the kinds the game uses. */
public class DamageSources {
    private static final DamageType FALL = new DamageType("fall", Set.of());
    private static final DamageType MOB = new DamageType("mob", Set.of());
    private static final DamageType PLAYER = new DamageType("player", Set.of());
    private static final DamageType MAGIC = new DamageType("indirectMagic", Set.of());
    private static final DamageType EXPLOSION = new DamageType("explosion", Set.of());
    /**
     * Only thrown gets a tag here; in the game, data also tags fall and explosion.
     */
    private static final DamageType THROWN = new DamageType("thrown", Set.of(DamageTypeTags.f_268524_));

    public DamageSource fall() {
        return new DamageSource(FALL, null, null);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(MOB, mob, mob);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER, player, player);
    }

    public DamageSource m_269104_(Entity source, @Nullable Entity causer) {
        return new DamageSource(MAGIC, source, causer);
    }

    public DamageSource m_269390_(Entity projectile, @Nullable Entity thrower) {
        return new DamageSource(THROWN, projectile, thrower);
    }

    public DamageSource m_269036_(@Nullable Entity source, @Nullable Entity causer) {
        return new DamageSource(EXPLOSION, source, causer);
    }

    /**
     * Ignores the explosion; the game takes both entities from it when it is not null.
     */
    public DamageSource m_269093_(@Nullable Explosion explosion) {
        return new DamageSource(EXPLOSION, null, null);
    }
}
