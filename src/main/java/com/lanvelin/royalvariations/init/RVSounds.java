/*
 * Registers the mod's sound events through a deferred register that init attaches to the mod event
 * bus. Each constant calls create, which builds its sound event and queues it under the given
 * name.
 */
package com.lanvelin.royalvariations.init;

import com.lanvelin.royalvariations.RoyalVariations;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RVSounds {
    /**
     * This is declared before the constants below because static initializers run in textual
     * order, and create needs SOUNDS to be non-null.
     */
    public static DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "royalvariations");

    public static void init() {
        SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    public static final RegistryObject<SoundEvent> ROYAL_ENDERMAN_CAST = create("royal_enderman_cast");
    public static final RegistryObject<SoundEvent> ROYAL_BOMB = create("royal_bomb");
    public static final RegistryObject<SoundEvent> END_SPLASH = create("end_splash");
    public static final RegistryObject<SoundEvent> TIMER_TICKING = create("timer_ticking");

    /**
     * The SoundEvent is built once, eagerly, and the supplier returns that same instance. The name
     * serves both as the registry path and as the argument to RoyalVariations.location.
     */
    static RegistryObject<SoundEvent> create(String name) {
        SoundEvent e = SoundEvent.m_262824_(RoyalVariations.location(name));
        return SOUNDS.register(name, () -> e);
    }
}
