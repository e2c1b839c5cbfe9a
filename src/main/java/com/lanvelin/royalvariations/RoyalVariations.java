/*
 * Bootstraps the mod: the constructor attaches the entity, particle, creative-tab and
 * biome-modifier registers to the mod event bus, loads the common config, and subscribes four
 * mod-bus listeners that run later at fixed loading stages. Those listeners add entity attributes,
 * spawn rules, network and compat setup, and a Curios slot request. Two static fields pick a
 * side-specific proxy and initializer once at class load, and the constructor calls that
 * initializer last.
 */
package com.lanvelin.royalvariations;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.lanvelin.royalvariations.client.ClientProxy;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.CommonProxy;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.common.network.RVNetwork;
import com.lanvelin.royalvariations.common.world.RVMobSpawnBiomeModifier;
import com.lanvelin.royalvariations.compat.OtherModCompat;
import com.lanvelin.royalvariations.config.RVConfig;
import com.lanvelin.royalvariations.init.ClientSideInit;
import com.lanvelin.royalvariations.init.RVCreativeTab;
import com.lanvelin.royalvariations.init.RVProxy;
import com.lanvelin.royalvariations.init.RVSounds;
import com.lanvelin.royalvariations.init.SidedInit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

import top.theillusivec4.curios.api.SlotTypePreset;

@Mod(RoyalVariations.MOD_ID)
public class RoyalVariations {
    public static final String MOD_ID = "royalvariations";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * DistExecutor runs the first supplier on the physical client and the second on a dedicated
     * server, so ClientProxy is only loaded where the client exists; the choice is made once, when
     * the class initializes.
     */
    public static RVProxy PROXY = DistExecutor.unsafeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);
    /**
     * Picked the same way as PROXY; the constructor's SIDED_INIT.init() call runs whichever was
     * chosen.
     */
    public static SidedInit SIDED_INIT = DistExecutor.unsafeRunForDist(() -> ClientSideInit::new, () -> SidedInit::new);

    /**
     * Builds an id in this mod's namespace, e.g. location("x") gives royalvariations:x.
     */
    public static ResourceLocation location(final String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    public RoyalVariations() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred registers must be attached here in the constructor, before registry events
        // fire; the .get() calls in the listeners below only work once these entries exist.
        RVEntityType.ENTITY_TYPE.register(modEventBus);
        RVParticleTypes.PARTICLE_TYPES.register(modEventBus);
        RVCreativeTab.CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::setupEntityAttributeCreation);
        modEventBus.addListener(this::SpawnPlacementEvent);
        modEventBus.addListener(this::enqueueIMC);

        // The spec is registered under royalvariations.toml and loadConfig is then pointed at that
        // same file in the config directory, so both names must match.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RVConfig.SPEC, "royalvariations.toml");
        RVConfig.loadConfig(RVConfig.SPEC, FMLPaths.CONFIGDIR.get().resolve("royalvariations.toml").toString());
        // A register local to the constructor for biome-modifier codecs; it is attached before its
        // one entry, mob_spawns, is added, which works because DeferredRegister only registers
        // entries when the registry event fires.
        DeferredRegister<Codec<? extends BiomeModifier>> biomeModifiers = DeferredRegister.create(ForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MOD_ID);
        biomeModifiers.register(modEventBus);
        biomeModifiers.register("mob_spawns", RVMobSpawnBiomeModifier::makeCodec);

        MinecraftForge.EVENT_BUS.register(this);
        RVItems.init();
        RVEffects.init();
        RVSounds.init();
        SIDED_INIT.init();
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        RVNetwork.init();
        OtherModCompat.setup(event);
    }

    /**
     * Supplies an attribute map for each of the five entity types: ROYAL_BOMB takes the base Mob
     * set, the other four their own classes' createAttributes.
     */
    private void setupEntityAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(RVEntityType.ROYAL_BOMB.get(), Mob.m_21552_().m_22265_());
        event.put(RVEntityType.ROYAL_ZOMBIE.get(), RoyalZombie.createAttributes().m_22265_());
        event.put(RVEntityType.ROYAL_SKELETON.get(), RoyalSkeleton.createAttributes().m_22265_());
        event.put(RVEntityType.ROYAL_CREEPER.get(), RoyalCreeper.createAttributes().m_22265_());
        event.put(RVEntityType.ROYAL_ENDERMAN.get(), RoyalEnderman.createAttributes().m_22265_());
    }

    /**
     * Gives the four royal mobs one ground rule; Operation.AND combines the Monster::m_219013_
     * predicate with any already registered for the type instead of replacing it.
     */
    private void SpawnPlacementEvent(SpawnPlacementRegisterEvent event) {
        event.register(RVEntityType.ROYAL_ZOMBIE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.AND);
        event.register(RVEntityType.ROYAL_SKELETON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.AND);
        event.register(RVEntityType.ROYAL_CREEPER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.AND);
        event.register(RVEntityType.ROYAL_ENDERMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.AND);
    }

    private void enqueueIMC(final InterModEnqueueEvent event) {
        // Asks Curios to register the HANDS slot preset; the supplier builds the message only when
        // it is read.
        InterModComms.sendTo("curios", "register_type", () -> SlotTypePreset.HANDS.getMessageBuilder().build());
    }
}
