/*
 * Defines one tool tier, ROYAL, whose constructor stores its stats in final fields that the
 * overridden Tier methods return unchanged, with the repair ingredient built lazily.
 */
package com.lanvelin.royalvariations.common.items;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public enum RVTiers implements Tier {
    /**
     * Arguments map in constructor order: level 4, uses 56, speed 12.0F, damage 3.0F,
     * enchantmentValue 22.
     */
    ROYAL(4, 56, 12.0F, 3.0F, 22, () -> {
        return Ingredient.m_43929_(new ItemLike[]{Items.f_42500_});
    });

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Supplier<Ingredient> repairIngredient;

    private RVTiers(int harvestLevel, int maxUses, float attackSpeed, float attackDamage, int enchantValue, Supplier<Ingredient> repairSupplier) {
        this.level = harvestLevel;
        this.uses = maxUses;
        this.speed = attackSpeed;
        this.damage = attackDamage;
        this.enchantmentValue = enchantValue;
        // Suppliers.memoize defers the repair supplier until the first m_6282_ call, then hands
        // back that same Ingredient on every later call, so it is not built while the enum
        // initializes.
        this.repairIngredient = Suppliers.memoize(repairSupplier::get);
    }

    @Override
    public int m_6609_() { return uses; };
    @Override
    public float m_6624_() { return speed; }
    @Override
    public float m_6631_() { return damage; }
    @Override
    public int m_6604_() { return level; }
    @Override
    public int m_6601_() { return enchantmentValue; }
    @Override
    public Ingredient m_6282_() { return repairIngredient.get(); }
}
