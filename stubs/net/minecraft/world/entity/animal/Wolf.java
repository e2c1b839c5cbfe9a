// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    private int angerTime;
    @Nullable
    private UUID angryAt;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** Angry while its anger lasts. */
    public boolean m_21660_() {
        return angerTime > 0;
    }

    @Override
    public int m_6784_() {
        return angerTime;
    }

    @Override
    public void m_7870_(int time) {
        angerTime = time;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return angryAt;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        angryAt = target;
    }

    @Override
    public void m_6825_() {
        // This gives 400 to 799 ticks, whereas the game's wolf draws 400 to 780 (20 to 39
        // seconds).
        m_7870_(400 + f_19796_.m_188503_(400));
    }
}
