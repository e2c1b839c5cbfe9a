// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    private static final Map<String, Potion> BY_NAME = new HashMap<>();
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
        // Each new potion registers itself here, whereas the game looks names up in its potion
        // registry.
        BY_NAME.put(name, this);
    }

    public static Potion byName(String name) {
        return BY_NAME.getOrDefault(name, Potions.EMPTY);
    }

    public String getName() {
        return name;
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }
}
