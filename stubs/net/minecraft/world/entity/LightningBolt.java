// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

// Strikes once, on its first server tick, every entity within 3 blocks, then goes away.
public class LightningBolt extends Entity {
    private static final EntityType<LightningBolt> TYPE = EntityType.Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("lightning_bolt");

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public LightningBolt(Level level) {
        this(TYPE, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_() instanceof ServerLevel serverLevel) {
            for (Entity e : serverLevel.m_6443_(Entity.class, m_20191_().m_82400_(3.0D), e -> e != this && e.m_6084_())) {
                e.m_8038_(serverLevel, this);
            }
        }
        m_146870_();
    }
}
