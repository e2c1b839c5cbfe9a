package com.lanvelin.royalvariations.utils;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/**
 * Small item helpers shared by the mod's items and events.
 */
public class ItemHelper {

    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /**
     * Runs addLines only while Shift is held, so the extra tooltip lines appear on demand.
     */
    public static void addOnShift(List<Component> tooltip, Runnable addLines) {
        if (Screen.m_96638_()) {
            addLines.run();
        }
    }

    /**
     * True when each of the four armor slots holds an armor piece made of that material.
     */
    public static boolean armorSet(LivingEntity entity, ArmorMaterial material) {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            if (!(entity.m_6844_(slot).m_41720_() instanceof ArmorItem armor) || armor.m_40401_() != material) {
                return false;
            }
        }
        return true;
    }

    /**
     * Damages the stack by amount; when it breaks, the entity shows the main hand breaking.
     */
    public static void hurtAndBreak(ItemStack stack, int amount, LivingEntity entity) {
        stack.m_41622_(amount, entity, (living) -> living.m_21166_(EquipmentSlot.MAINHAND));
    }

    /**
     * An item entity holding the stack at the entity's position, for a drops list.
     */
    public static ItemEntity itemEntityDrop(LivingEntity entity, ItemStack stack) {
        return new ItemEntity(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), stack);
    }
}
