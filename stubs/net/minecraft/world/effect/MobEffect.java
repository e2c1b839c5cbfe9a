// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    // Numeric ids in creation order, for packets (getId / byId).
    private static final List<MobEffect> BY_ID = new ArrayList<>();
    private final Map<Attribute, Mod> modifiers = new LinkedHashMap<>();

    private record Mod(UUID id, String name, double amount, AttributeModifier.Operation operation) {
        AttributeModifier make(int amplifier) {
            return new AttributeModifier(id, name, amount * (amplifier + 1), operation);
        }
    }

    /**
     * Category and color are dropped here, and the id is the creation index, not the game's
     * registry id.
     */
    protected MobEffect(MobEffectCategory category, int color) {
        BY_ID.add(this);
    }

    public static int m_19459_(MobEffect effect) {
        return BY_ID.indexOf(effect);
    }

    public static MobEffect m_19453_(int id) {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new Mod(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /**
     * Always false here, so no tick effect ever runs; the game's base class gives true on a
     * schedule for effects such as regeneration and poison.
     */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    // Adds this effect's modifiers, scaled by amplifier + 1, to the entity's attributes.
    public void addModifiers(LivingEntity entity, int amplifier) {
        for (Map.Entry<Attribute, Mod> e : modifiers.entrySet()) {
            AttributeInstance instance = entity.m_21051_(e.getKey());
            if (instance != null) {
                instance.m_22130_(e.getValue().make(0));
                instance.m_22118_(e.getValue().make(amplifier));
            }
        }
    }

    public void removeModifiers(LivingEntity entity) {
        for (Map.Entry<Attribute, Mod> e : modifiers.entrySet()) {
            AttributeInstance instance = entity.m_21051_(e.getKey());
            if (instance != null) {
                instance.m_22130_(e.getValue().make(0));
            }
        }
    }
}
