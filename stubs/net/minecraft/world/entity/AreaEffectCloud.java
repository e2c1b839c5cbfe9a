// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

// A cloud that, after its wait time, gives its effects every 5 ticks to living entities within its
// radius (each entity again only after 20 ticks), shrinking by its per-tick radius until it ends.
public class AreaEffectCloud extends Entity {
    private static final EntityType<AreaEffectCloud> TYPE = EntityType.Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F).m_20712_("area_effect_cloud");
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0F;
    private float radiusOnUse;
    private float radiusPerTick;
    private int waitTime = 20;
    private int duration = 600;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(TYPE, level);
        m_6034_(x, y, z);
    }

    public void m_19712_(float radius) {
        this.radius = radius;
    }

    public float m_19743_() {
        return radius;
    }

    public void m_19732_(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public int m_19748_() {
        return duration;
    }

    public void m_19716_(MobEffectInstance effect) {
        effects.add(effect);
    }

    @Override
    protected void m_8097_() {
    }

    /**
     * Saves nothing here, so a reloaded cloud gets the field defaults; the game stores radius,
     * times and effects.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (f_19797_ >= waitTime + duration) {
            m_146870_();
            return;
        }
        if (f_19797_ < waitTime) {
            return;
        }
        radius += radiusPerTick;
        if (radius < 0.5F) {
            m_146870_();
            return;
        }
        if (f_19797_ % 5 == 0) {
            victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
            // No check that an entity can take potion effects, and entities are marked even with
            // no effects; the game skips such entities and clears victims when effects are empty.
            for (LivingEntity living : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(radius), e -> !victims.containsKey(e))) {
                double dx = living.m_20185_() - m_20185_();
                double dz = living.m_20189_() - m_20189_();
                if (dx * dx + dz * dz <= radius * radius) {
                    victims.put(living, f_19797_ + 20);
                    for (MobEffectInstance effect : effects) {
                        living.m_7292_(new MobEffectInstance(effect));
                    }
                    radius += radiusOnUse;
                }
            }
        }
    }
}
