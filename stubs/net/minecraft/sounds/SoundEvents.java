// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.sounds;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The game's sounds the mod plays; named by their field (no sound is played here). */
public class SoundEvents {
    /**
     * None of these is registered in the stub's sound event registry, whereas the game registers
     * each of its sounds there.
     */
    public static final SoundEvent f_11668_ = of("f_11668_");
    public static final SoundEvent f_11669_ = of("f_11669_");
    public static final SoundEvent f_11677_ = of("f_11677_");
    public static final SoundEvent f_11686_ = of("f_11686_");
    public static final SoundEvent f_11835_ = of("f_11835_");
    public static final SoundEvent f_11836_ = of("f_11836_");
    public static final SoundEvent f_11837_ = of("f_11837_");
    public static final SoundEvent f_11849_ = of("f_11849_");
    public static final SoundEvent f_11850_ = of("f_11850_");
    public static final SoundEvent f_11851_ = of("f_11851_");
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11862_ = of("f_11862_");
    public static final SoundEvent f_11899_ = of("f_11899_");
    public static final SoundEvent f_11900_ = of("f_11900_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_12033_ = of("f_12033_");
    public static final SoundEvent f_12087_ = of("f_12087_");
    public static final SoundEvent f_12316_ = of("f_12316_");
    public static final SoundEvent f_12326_ = of("f_12326_");
    public static final Holder<SoundEvent> f_12377_ = holder("f_12377_");
    public static final SoundEvent f_12381_ = of("f_12381_");
    public static final SoundEvent f_12382_ = of("f_12382_");
    public static final SoundEvent f_12383_ = of("f_12383_");
    public static final SoundEvent f_12423_ = of("f_12423_");
    public static final SoundEvent f_12424_ = of("f_12424_");
    public static final SoundEvent f_12473_ = of("f_12473_");
    public static final SoundEvent f_12533_ = of("f_12533_");
    public static final SoundEvent f_12598_ = of("f_12598_");
    public static final SoundEvent f_12603_ = of("f_12603_");
    public static final SoundEvent f_12604_ = of("f_12604_");
    public static final SoundEvent f_12608_ = of("f_12608_");
    public static final SoundEvent f_12614_ = of("f_12614_");
    public static final SoundEvent f_144051_ = of("f_144051_");
    public static final SoundEvent f_144162_ = of("f_144162_");
    public static final SoundEvent f_144244_ = of("f_144244_");

    private static Holder<SoundEvent> holder(String name) {
        SoundEvent sound = of(name);
        return new Holder<>(ResourceKey.create(Registries.SOUND_EVENT, sound.getLocation()), sound, Set.of());
    }

    /**
     * Each sound's location is its field name under the minecraft namespace, not the sound id the
     * game's event carries.
     */
    private static SoundEvent of(String name) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", name));
    }
}
