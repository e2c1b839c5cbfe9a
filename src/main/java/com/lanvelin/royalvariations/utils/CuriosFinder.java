package com.lanvelin.royalvariations.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios lookups, kept in one place so the rest of the mod does not touch the Curios API.
 */
public class CuriosFinder {

    /**
     * True when the entity wears that item in any Curios slot.
     */
    public static boolean hasCurio(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosHelper().findFirstCurio(entity, item).isPresent();
    }
}
