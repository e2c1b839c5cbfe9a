/*
 * Declares every item of the mod as a static RegistryObject created through one shared
 * DeferredRegister, ITEMS, which holds the suppliers until init() hands it the mod event bus;
 * without that call none of the entries are registered. The suppliers build plain items, the mod's
 * own item classes, four armor pieces and four spawn eggs tied to RVEntityType entries. The nested
 * ItemBase and DummyItem classes differ only in type, and shouldSkipCreativeModTab relies on that
 * type to pick out the icon items.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.items.armor.RoyalKnightArmor;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RVItems {

    //Register Items
    public static DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "royalvariations");

    /**
     * Loading RVItems to make this call also runs every static register call in the class, so all
     * entries are already queued on ITEMS when it is attached to the bus from
     * FMLJavaModLoadingContext.
     */
    public static void init() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    // CROWN SHARD
    public static final RegistryObject<Item> SPIRITUAL_CROWN_SHARD = ITEMS.register("spiritual_crown_shard", ItemBase::new);

    // CROWN
    public static final RegistryObject<Item> SPIRITUAL_CROWN = ITEMS.register("spiritual_crown", SpiritualCrownItem::new);

    public static final RegistryObject<Item> ROYAL_BONE = ITEMS.register("royal_bone", RoyalBoneItem::new);
    public static final RegistryObject<Item> ROYAL_BONE_MEAL = ITEMS.register("royal_bone_meal", RoyalBoneMealItem::new);

    public static final RegistryObject<Item> ROYAL_GUNPOWDER = ITEMS.register("royal_gunpowder", ItemBase::new);
    public static final RegistryObject<Item> ROYAL_BOMB = ITEMS.register("royal_bomb", RoyalBombItem::new);

    public static final RegistryObject<Item> ROYAL_ARROW = ITEMS.register("royal_arrow", RoyalArrowItem::new);
    public static final RegistryObject<Item> ROYAL_ENDER_PEARL = ITEMS.register("royal_ender_pearl", RoyalEnderPearlItem::new);

    public static final RegistryObject<Item> ROYAL_ARMOR_FRAGMENTS = ITEMS.register("royal_armor_fragments", ItemBase::new);
    public static final RegistryObject<Item> ROYAL_UPGRADE = ITEMS.register("royal_upgrade_smithing_template", RoyalUpgrade::new);
    public static final RegistryObject<Item> ROYAL_STAFF = ITEMS.register("royal_staff", RoyalStaffItem::new);

    public static final RegistryObject<Item> ROYAL_BOW = ITEMS.register("royal_bow", RoyalBowItem::new);
    /**
     * Built as a plain Item rather than ItemBase or DummyItem, so shouldSkipCreativeModTab returns
     * false for it.
     */
    public static final RegistryObject<Item> EMPTY_ROYAL_TELELOCATOR = ITEMS.register("empty_royal_telelocator", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ROYAL_TELELOCATOR = ITEMS.register("royal_telelocator", RoyalTelelocator::new);

    public static final RegistryObject<Item> SPECTRAL_GAUNTLET = ITEMS.register("spectral_gauntlet", GloveItem::new);

    //ARMOR
    public static final RegistryObject<Item> ROYAL_KNIGHT_HELMET = ITEMS.register("royal_knight_helmet", () -> new RoyalKnightArmor(ArmorItem.Type.HELMET));
    public static final RegistryObject<Item> ROYAL_KNIGHT_CUIRASS = ITEMS.register("royal_knight_cuirass", () -> new RoyalKnightArmor(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> ROYAL_KNIGHT_LEGGINGS = ITEMS.register("royal_knight_leggings", () -> new RoyalKnightArmor(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> ROYAL_KNIGHT_BOOTS = ITEMS.register("royal_knight_boots", () -> new RoyalKnightArmor(ArmorItem.Type.BOOTS));

    //SPAWN EGGS
    public static final RegistryObject<ForgeSpawnEggItem> ROYAL_ZOMBIE_SPAWN_EGG = ITEMS.register("royal_zombie_spawn_egg", () -> new ForgeSpawnEggItem(RVEntityType.ROYAL_ZOMBIE, 0xFFFFFFF, 0xFFFFFFF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ROYAL_SKELETON_SPAWN_EGG = ITEMS.register("royal_skeleton_spawn_egg", () -> new ForgeSpawnEggItem(RVEntityType.ROYAL_SKELETON, 0xFFFFFFF, 0xFFFFFFF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ROYAL_CREEPER_SPAWN_EGG = ITEMS.register("royal_creeper_spawn_egg", () -> new ForgeSpawnEggItem(RVEntityType.ROYAL_CREEPER, 0xFFFFFFF, 0xFFFFFFF, new Item.Properties()));
    public static final RegistryObject<ForgeSpawnEggItem> ROYAL_ENDERMAN_SPAWN_EGG = ITEMS.register("royal_enderman_spawn_egg", () -> new ForgeSpawnEggItem(RVEntityType.ROYAL_ENDERMAN, 0xFFFFFFF, 0xFFFFFFF, new Item.Properties()));

    //Achievement Items - HIDDEN FROM THE CREATIVE TAB IN shouldSkipCreativeModTab BELOW
    public static final RegistryObject<Item> ACHIEVEMENT_ICON = ITEMS.register("achievement_icon", DummyItem::new);
    public static final RegistryObject<Item> BONY_KING_ICON = ITEMS.register("bony_king_icon", DummyItem::new);
    public static final RegistryObject<Item> ROTTEN_KING_ICON = ITEMS.register("rotten_king_icon", DummyItem::new);
    public static final RegistryObject<Item> EXPLOSIVE_KING_ICON = ITEMS.register("explosive_king_icon",DummyItem::new);
    public static final RegistryObject<Item> TELEPORTING_KING_ICON = ITEMS.register("teleporting_king_icon", DummyItem::new);
    public static final RegistryObject<Item> LEGACY_OF_KINGS_ICON = ITEMS.register("legacy_of_kings_icon", DummyItem::new);

    //ItemBase Class
    public static class ItemBase extends Item {
        public ItemBase() {
            super(new Properties());
        }
    }

    //DummyItem Class
    public static class DummyItem extends Item {
        public DummyItem() {
            super(new Properties());
        }
    }

    /**
     * instanceof matches DummyItem and any subclass, so the six icon items answer true while
     * ItemBase items and every other item answer false; a null argument also answers false.
     */
    public static boolean shouldSkipCreativeModTab(Item item) {
        return (item instanceof DummyItem);
    }
}
