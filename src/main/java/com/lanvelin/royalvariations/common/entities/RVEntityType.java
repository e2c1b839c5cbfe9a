/*
 * Registers the mod's projectile and mob entity types under the royalvariations namespace through
 * one DeferredRegister. Each field creates an EntityType.Builder eagerly from a constructor
 * reference, a MobCategory and chained numeric settings. It then hands the builder to register,
 * which delays the final build until the registry event runs and names the type from its id.
 * Projectiles use MobCategory.MISC and the four mobs use MONSTER.
 */
package com.lanvelin.royalvariations.common.entities;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalSkeleton;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalZombie;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;
import com.lanvelin.royalvariations.common.entities.projectile.NetEntity;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalBomb;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalBombProjectile;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import com.lanvelin.royalvariations.common.entities.projectile.ThrownRoyalEnderPearl;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RVEntityType
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPE = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "royalvariations");

    /**
     * The float pair given to m_20699_ is set per type, here 0.5F by 0.5F. The int settings also
     * differ by type, e.g. 4 and 20 here against 8 and 1 for the bomb projectile.
     */
    public static final RegistryObject<EntityType<RoyalArrow>> ROYAL_ARROW = register("royal_arrow", EntityType.Builder.<RoyalArrow>m_20704_(RoyalArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20));

    public static final RegistryObject<EntityType<RoyalBombProjectile>> ROYAL_BOMB_PROJECTILE = register("royal_bomb_projectile", EntityType.Builder.<RoyalBombProjectile>m_20704_(RoyalBombProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(8).m_20717_(1));

    /**
     * There is no m_20717_ call here, so this type keeps the builder's default for that setting,
     * as do the four mobs below.
     */
    public static final RegistryObject<EntityType<RoyalBomb>> ROYAL_BOMB = register("royal_bomb", EntityType.Builder.<RoyalBomb>m_20704_(RoyalBomb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4));

    public static final RegistryObject<EntityType<ThrownRoyalEnderPearl>> ROYAL_ENDER_PEARL = register("royal_ender_pearl", EntityType.Builder.<ThrownRoyalEnderPearl>m_20704_(ThrownRoyalEnderPearl::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20702_(4).m_20717_(10));

    /**
     * Calls the same register helper, only qualified by the class name, so the result is the same
     * as an unqualified call.
     */
    public static final RegistryObject<EntityType<NetEntity>> NET = RVEntityType.register("net", EntityType.Builder.<NetEntity>m_20704_(NetEntity::new, MobCategory.MISC) .m_20699_(1, 0.5f) .m_20702_(8).m_20717_(1));

    public static final RegistryObject<EntityType<SpectralAnvil>> SPECTRAL_ANVIL = register("spectral_anvil", EntityType.Builder.<SpectralAnvil>m_20704_(SpectralAnvil::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20702_(8).m_20717_(1));

    /**
     * Mobs all use 8 for m_20702_, and their float pairs differ mainly in the second value, from
     * 1.7F to 2.9F.
     */
    public static final RegistryObject<EntityType<RoyalZombie>> ROYAL_ZOMBIE = register("royal_zombie", EntityType.Builder.<RoyalZombie>m_20704_(RoyalZombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20702_(8));

    public static final RegistryObject<EntityType<RoyalSkeleton>> ROYAL_SKELETON = register("royal_skeleton", EntityType.Builder.<RoyalSkeleton>m_20704_(RoyalSkeleton::new, MobCategory.MONSTER).m_20699_(0.6F, 1.99F).m_20702_(8));

    public static final RegistryObject<EntityType<RoyalCreeper>> ROYAL_CREEPER = register("royal_creeper", EntityType.Builder.<RoyalCreeper>m_20704_(RoyalCreeper::new, MobCategory.MONSTER).m_20699_(0.6F, 1.7F).m_20702_(8));

    public static final RegistryObject<EntityType<RoyalEnderman>> ROYAL_ENDERMAN = register("royal_enderman", EntityType.Builder.<RoyalEnderman>m_20704_(RoyalEnderman::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F).m_20702_(8));

    /**
     * Wraps the builder in a supplier so m_20712_ runs only when the deferred register fires, with
     * the id string built by RoyalVariations.location(name). Each name must be unique within
     * ENTITY_TYPE, because DeferredRegister rejects a repeated name.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder)
    {
        return RVEntityType.ENTITY_TYPE.register(name, () -> builder.m_20712_(RoyalVariations.location(name).toString()));
    }
}
