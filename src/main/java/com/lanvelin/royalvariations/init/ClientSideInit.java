/*
 * Client half of the sided initialisation. init subscribes setupParticles to the mod event bus,
 * and when the particle provider event fires, setupParticles attaches a sprite-based provider to
 * each of the mod's particle types. init must run before that event is posted, or no provider is
 * attached and those particles cannot be created on the client. Each type is looked up through its
 * RVParticleTypes registry object, so it must already be registered when the event arrives.
 */
package com.lanvelin.royalvariations.init;

import com.lanvelin.royalvariations.client.particles.AuraOfProtectionParticle;
import com.lanvelin.royalvariations.client.particles.DazedStarParticle;
import com.lanvelin.royalvariations.client.particles.DetonationTimerParticle;
import com.lanvelin.royalvariations.client.particles.EndPoofParticle;
import com.lanvelin.royalvariations.client.particles.EndSplashParticle;
import com.lanvelin.royalvariations.client.particles.GoldenTrailParticle;
import com.lanvelin.royalvariations.client.particles.HolyParticle;
import com.lanvelin.royalvariations.client.particles.MarkParticle;
import com.lanvelin.royalvariations.client.particles.RATraceParticle;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.client.particles.RoyalExplosionParticle;
import com.lanvelin.royalvariations.client.particles.RoyalGlowParticle;
import com.lanvelin.royalvariations.client.particles.RoyalSpiritParticle;
import com.lanvelin.royalvariations.client.particles.ScrapsNetParticle;
import com.lanvelin.royalvariations.client.particles.ShineParticle;
import com.lanvelin.royalvariations.client.particles.SparkleParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * OnlyIn strips this class from dedicated-server builds, so only client-side code may reference
 * it.
 */
@OnlyIn(Dist.CLIENT)
public class ClientSideInit extends SidedInit {
    /**
     * The listener is a method reference bound to this instance, so the bus keeps this object
     * reachable, and the event type is inferred from the parameter of setupParticles.
     */
    @Override
    public void init() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setupParticles);
    }

    public void setupParticles(RegisterParticleProvidersEvent event) {
        // registerSpriteSet hands each Provider constructor the sprite set loaded for that
        // particle type, so each type needs a particle definition listing its textures.
        // RegistryObject.get throws if the type is not yet registered.
        event.registerSpriteSet(RVParticleTypes.AURA_OF_PROTECTION.get(), AuraOfProtectionParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.SHINE.get(), ShineParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.SPARKLE.get(), SparkleParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.GOLDEN_TRAIL.get(), GoldenTrailParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.DAZED_STAR.get(), DazedStarParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.SCRAPS_NET.get(), ScrapsNetParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.HOLY.get(), HolyParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.ROYAL_SPIRIT.get(), RoyalSpiritParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.ROYAL_GLOW.get(), RoyalGlowParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.END_SPLASH.get(), EndSplashParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.ROYAL_ARROW_TRACE.get(), RATraceParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.END_POOF.get(), EndPoofParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.ROYAL_EXPLOSION.get(), RoyalExplosionParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.MARK.get(), MarkParticle.Provider::new);
        event.registerSpriteSet(RVParticleTypes.DETONATION_TIMER.get(), DetonationTimerParticle.Provider::new);
    }
}
