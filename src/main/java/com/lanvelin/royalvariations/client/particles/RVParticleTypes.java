/*
 * Declares every particle type of the mod in one DeferredRegister under the "royalvariations"
 * namespace, each as a RegistryObject whose supplier builds the type only when the register runs.
 * Ten types take no parameters and are plain SimpleParticleType instances. Five carry an options
 * object: each is an anonymous ParticleType subclass built with the option class's DESERIALIZER,
 * and its m_7652_ returns that class's CODEC, so command text, network and codec decoding all
 * produce the same option class. Option classes call get() on these fields from m_6012_, which
 * only works once the register has been populated.
 */
package com.lanvelin.royalvariations.client.particles;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RVParticleTypes {
    /**
     * Each name passed to register becomes the path of an id in this namespace. For example,
     * "mark" gives royalvariations:mark, which is the registry key the option classes print in
     * m_5942_.
     */
    public static DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "royalvariations");

    /**
     * Every simple type here is built with false. The suppliers create a new instance, so no type
     * object exists until registration calls them.
     */
    public static final RegistryObject<SimpleParticleType> AURA_OF_PROTECTION = PARTICLE_TYPES.register("aura_of_protection", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SHINE = PARTICLE_TYPES.register("shine", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SPARKLE = PARTICLE_TYPES.register("sparkle", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GOLDEN_TRAIL = PARTICLE_TYPES.register("golden_trail", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DAZED_STAR = PARTICLE_TYPES.register("dazed_star", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCRAPS_NET = PARTICLE_TYPES.register("scraps_net", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HOLY = PARTICLE_TYPES.register("holy", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ROYAL_SPIRIT = PARTICLE_TYPES.register("royal_spirit", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ROYAL_ARROW_TRACE = PARTICLE_TYPES.register("royal_arrow_trace", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> END_POOF = PARTICLE_TYPES.register("end_poof", () -> new SimpleParticleType(false));

    /**
     * The type argument, DESERIALIZER and CODEC all refer to MarkParticleOption, matching what
     * MarkParticleOption.m_6012_ returns; the four entries below repeat this pattern for their own
     * option classes.
     */
    public static final RegistryObject<ParticleType<MarkParticleOption>> MARK = PARTICLE_TYPES.register("mark", () -> new ParticleType<MarkParticleOption>(false, MarkParticleOption.DESERIALIZER) {
        @Override
        public Codec<MarkParticleOption> m_7652_() {
            return MarkParticleOption.CODEC;
        }
    });
    public static final RegistryObject<ParticleType<DTParticleOption>> DETONATION_TIMER = PARTICLE_TYPES.register("detonation_timer", () -> new ParticleType<DTParticleOption>(false, DTParticleOption.DESERIALIZER) {
        @Override
        public Codec<DTParticleOption> m_7652_() {
            return DTParticleOption.CODEC;
        }
    });
    public static final RegistryObject<ParticleType<RoyalGlowParticleOption>> ROYAL_GLOW = PARTICLE_TYPES.register("royal_glow", () -> new ParticleType<RoyalGlowParticleOption>(false, RoyalGlowParticleOption.DESERIALIZER) {
        @Override
        public Codec<RoyalGlowParticleOption> m_7652_() {
            return RoyalGlowParticleOption.CODEC;
        }
    });
    public static final RegistryObject<ParticleType<EndSplashParticleOption>> END_SPLASH = PARTICLE_TYPES.register("end_splash", () -> new ParticleType<EndSplashParticleOption>(false, EndSplashParticleOption.DESERIALIZER) {
        @Override
        public Codec<EndSplashParticleOption> m_7652_() {
            return EndSplashParticleOption.CODEC;
        }
    });

    public static final RegistryObject<ParticleType<RoyalExplosionParticleOption>> ROYAL_EXPLOSION = PARTICLE_TYPES.register("royal_explosion", () -> new ParticleType<RoyalExplosionParticleOption>(false, RoyalExplosionParticleOption.DESERIALIZER) {
        @Override
        public Codec<RoyalExplosionParticleOption> m_7652_() {
            return RoyalExplosionParticleOption.CODEC;
        }
    });
}
