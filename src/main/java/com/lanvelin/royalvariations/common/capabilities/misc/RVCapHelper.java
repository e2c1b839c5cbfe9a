/*
 * Each public helper fetches the entity's IRVCap through getCap and then reads or writes one of
 * three counters: flash, marked or pressing gaze. Registration declares the IRVCap type so that
 * RV_CAP can be used. Attach gives each living entity a Provider under RV_CAP_ID, and that
 * Provider answers lookups for RV_CAP alone. Callers hold no state of their own; every value lives
 * in the entity's attached RVCapImp.
 */
package com.lanvelin.royalvariations.common.capabilities.misc;

import com.lanvelin.royalvariations.RoyalVariations;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Reads and writes the tick counters of a living entity's IRVCap. The capability is registered on
 * the mod bus and attached to every living entity when it is made; "is..." means the tick is above 0.
 */
public class RVCapHelper {
    /**
     * Provider compares against this object with ==, so it is the single key for the capability.
     */
    public static final Capability<IRVCap> RV_CAP = CapabilityManager.get(new CapabilityToken<>() {});
    /**
     * This is the key under which Attach adds the Provider to each living entity.
     */
    public static final ResourceLocation RV_CAP_ID = RoyalVariations.location("rv_cap");

    /**
     * An entity without the capability gets a fresh, unattached one, so reads give 0 and writes
     * are dropped.
     */
    private static IRVCap getCap(LivingEntity entity) {
        // Java evaluates the argument to orElse before the lookup, so a fallback RVCapImp is built
        // on every call, even when the entity has its own.
        return entity.getCapability(RV_CAP).orElse(new RVCapImp());
    }

    public static boolean isFlashing(LivingEntity entity) {
        return getCap(entity).getFlashTick() > 0;
    }

    public static void decreaseFlashTick(LivingEntity entity) {
        IRVCap cap = getCap(entity);
        // The counter has no floor at zero. A tick of 0 becomes -1, and isFlashing still reads -1
        // as not flashing.
        cap.setFlashTick(cap.getFlashTick() - 1);
    }

    public static void setFlashTick(LivingEntity entity, int tick) {
        getCap(entity).setFlashTick(tick);
    }

    public static boolean isMarked(LivingEntity entity) {
        return getCap(entity).getMarkedTick() > 0;
    }

    public static void setMarkedTick(LivingEntity entity, int tick) {
        getCap(entity).setMarkedTick(tick);
    }

    public static boolean isGazed(LivingEntity entity) {
        // This reads the pressing-gaze counter, and setGazeTick writes the same one.
        return getCap(entity).getPressingGazeTick() > 0;
    }

    public static void setGazeTick(LivingEntity entity, int tick) {
        getCap(entity).setPressingGazeTick(tick);
    }

    /**
     * Gives one entity its own RVCapImp.
     */
    public static class Provider implements ICapabilityProvider {
        /**
         * The LazyOptional builds the RVCapImp on its first lookup and then returns that same
         * instance for this entity.
         */
        private final LazyOptional<IRVCap> instance = LazyOptional.of(RVCapImp::new);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
            // A lookup for any other capability gets an empty result, so other capabilities on the
            // entity are unaffected.
            return cap == RV_CAP ? instance.cast() : LazyOptional.empty();
        }
    }

    @Mod.EventBusSubscriber(modid = "royalvariations", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Registration {
        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            // Until this runs on the mod bus, RV_CAP cannot be resolved on any entity.
            event.register(IRVCap.class);
        }
    }

    @Mod.EventBusSubscriber(modid = "royalvariations", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class Attach {
        /**
         * Only living entities carry the counters.
         */
        @SubscribeEvent
        public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            if (event.getObject() instanceof LivingEntity) {
                event.addCapability(RV_CAP_ID, new Provider());
            }
        }
    }
}
