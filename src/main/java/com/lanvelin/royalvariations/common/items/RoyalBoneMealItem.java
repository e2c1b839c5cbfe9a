package com.lanvelin.royalvariations.common.items;

import net.minecraft.world.item.BoneMealItem;

/**
 * Works exactly as bone meal.
 */
public class RoyalBoneMealItem extends BoneMealItem {
    public RoyalBoneMealItem() {
        super(new Properties());
    }
}
