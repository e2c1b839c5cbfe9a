/*
 * Defines the royal knight armor material as an enum constant implementing ArmorMaterial. The
 * material supplies per-piece protection and durability, enchantability, equip sound, toughness,
 * knockback resistance and a repair ingredient. Protection comes from an EnumMap held by each
 * constant and keyed by armor type. Durability combines a shared static per-type table with the
 * constant's multiplier. The repair ingredient is built lazily from a supplier.
 */
package com.lanvelin.royalvariations.common.items.armor;

import com.lanvelin.royalvariations.common.items.RVItems;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum RVArmorMaterials implements ArmorMaterial {
    /**
     * ROYAL_KNIGHT has durability multiplier 21 and protection boots 3, leggings 6, chestplate 9,
     * helmet 4. It also has enchantment value 24, toughness 2.5 and no knockback resistance, and
     * can be repaired with either item in the array.
     */
    ROYAL_KNIGHT("royal_knight", 21, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 3);
        map.put(ArmorItem.Type.LEGGINGS, 6);
        map.put(ArmorItem.Type.CHESTPLATE, 9);
        map.put(ArmorItem.Type.HELMET, 4);
    }), 24, SoundEvents.f_11677_, 2.5F, 0F,
    () -> Ingredient.m_43929_(new ItemLike[]{Items.f_42416_, RVItems.ROYAL_ARMOR_FRAGMENTS.get()}));

    private static final int[] HEALTH_PER_SLOT = {13, 15, 16, 11};
    /**
     * Base durability per armor type, shared by every constant. Enum constants are constructed
     * before this static map is filled, so it must be read only from instance methods and never
     * from the constructor.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (map) -> {
        map.put(ArmorItem.Type.BOOTS, 13);
        map.put(ArmorItem.Type.LEGGINGS, 15);
        map.put(ArmorItem.Type.CHESTPLATE, 16);
        map.put(ArmorItem.Type.HELMET, 11);
    });

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionFunctionForType;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Wrapping the supplier in LazyLoadedValue defers the RVItems lookup until the ingredient is
     * first requested, instead of running it while the enum constant is built.
     */
    private final LazyLoadedValue<Ingredient> repairIngredient;

    RVArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionFunctionForType, int enchantmentValue, SoundEvent soundEvent, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionFunctionForType = protectionFunctionForType;
        this.enchantmentValue = enchantmentValue;
        this.sound = soundEvent;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = new LazyLoadedValue<>(repairIngredient);
    }

    @Override
    public int m_266425_(ArmorItem.Type equipmentSlot) {
        // Durability is the base value for the type times the constant's multiplier. For
        // ROYAL_KNIGHT a chestplate gets 16 * 21 = 336, leggings 15 * 21 = 315, a helmet 11 * 21 =
        // 231 and boots 13 * 21 = 273.
        return HEALTH_FUNCTION_FOR_TYPE.get(equipmentSlot) * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type equipmentSlot) {
        // Protection is read from this constant's own map, so a ROYAL_KNIGHT chestplate returns 9
        // and boots return 3.
        return this.protectionFunctionForType.get(equipmentSlot);
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairIngredient.m_13971_();
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
