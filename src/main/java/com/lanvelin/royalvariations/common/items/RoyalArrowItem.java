package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ammo for any bow: the arrow it fires is a RoyalArrow shot by the bow's user.
 */
public class RoyalArrowItem extends ArrowItem {
    public RoyalArrowItem() {
        super(new Properties());
    }

    @Override
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        return new RoyalArrow(level, shooter);
    }
}
