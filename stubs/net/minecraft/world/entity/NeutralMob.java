// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A mob angry for a while at one entity (kept by UUID). */
public interface NeutralMob {
    int m_6784_();

    void m_7870_(int time);

    @Nullable
    UUID m_6120_();

    void m_6925_(@Nullable UUID target);

    void m_6825_();

    void m_6710_(@Nullable LivingEntity target);

    @Nullable
    LivingEntity m_5448_();

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) {
            tag.m_128362_("AngryAt", m_6120_());
        }
    }

    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        if (tag.m_128403_("AngryAt")) {
            m_6925_(tag.m_128342_("AngryAt"));
            if (level instanceof ServerLevel serverLevel && serverLevel.m_8791_(m_6120_()) instanceof LivingEntity living) {
                m_6710_(living);
            }
        }
    }

    /**
     * A new target becomes the grudge and restarts the anger time; the time then counts down
     * (except, with updateAnger, while a living player is the target) and at 0 all is forgotten.
     */
    default void m_21666_(ServerLevel level, boolean updateAnger) {
        LivingEntity target = m_5448_();
        if (target != null && !target.m_20148_().equals(m_6120_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        boolean held = updateAnger && target instanceof Player && target.m_6084_();
        if (m_6784_() > 0 && !held) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) {
                stopBeingAngry();
            }
        }
    }

    default boolean m_21674_(LivingEntity entity) {
        return entity.m_20148_().equals(m_6120_());
    }

    default void stopBeingAngry() {
        m_6925_(null);
        m_7870_(0);
        m_6710_(null);
    }
}
