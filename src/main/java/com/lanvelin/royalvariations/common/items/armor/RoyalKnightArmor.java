/*
 * Armor item for the royal knight set, built on the ROYAL_KNIGHT material with the armor type
 * passed in. Each equipment slot gets its own texture and, on the client, its own model baked from
 * a matching model layer. Body parts the slot does not cover are hidden, and several fields are
 * copied from the vanilla model handed in. The tooltip keeps the parent's lines and passes two
 * extra keyed lines to ItemHelper.addOnShift as a callback.
 */
package com.lanvelin.royalvariations.common.items.armor;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.render.RVModelLayer;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightBootsModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightCuirassModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightHelmetModel;
import com.lanvelin.royalvariations.client.render.model.RoyalKnightLeggingsModel;
import com.lanvelin.royalvariations.utils.ItemHelper;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class RoyalKnightArmor extends ArmorItem {
    /**
     * Every piece shares ROYAL_KNIGHT and default item properties; only the type differs between
     * helmet, cuirass, leggings and boots.
     */
    public RoyalKnightArmor(Type type) {
        super(RVArmorMaterials.ROYAL_KNIGHT, type, new Item.Properties());
    }

    /**
     * The texture is chosen by slot alone, and the layer argument is never read. Any slot other
     * than HEAD, CHEST, LEGS or FEET, such as a hand slot, falls through to the combined
     * royal_knight_armor texture.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer){
        if (slot == EquipmentSlot.HEAD) {
            return RoyalVariations.location("textures/models/armor/royal_knight_helmet.png").toString();
        } else if (slot == EquipmentSlot.CHEST) {
            return RoyalVariations.location("textures/models/armor/royal_knight_cuirass.png").toString();
        } else if (slot == EquipmentSlot.LEGS) {
            return RoyalVariations.location("textures/models/armor/royal_knight_leggings.png").toString();
        } else if (slot == EquipmentSlot.FEET) {
            return RoyalVariations.location("textures/models/armor/royal_knight_boots.png").toString();
        }
        return RoyalVariations.location("textures/models/armor/royal_knight_armor.png").toString();
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // A fresh model is baked from the model set on every call, so nothing is cached
                // between renders.
                EntityModelSet modelSet = Minecraft.m_91087_().m_167973_();
                HumanoidModel<?> model;

                if (equipmentSlot == EquipmentSlot.HEAD) {
                    model = new RoyalKnightHelmetModel(modelSet.m_171103_(RVModelLayer.ROYAL_KNIGHT_HELMET));
                } else if (equipmentSlot == EquipmentSlot.CHEST) {
                    model = new RoyalKnightCuirassModel(modelSet.m_171103_(RVModelLayer.ROYAL_KNIGHT_CUIRASS));
                } else if (equipmentSlot == EquipmentSlot.LEGS) {
                    model = new RoyalKnightLeggingsModel(modelSet.m_171103_(RVModelLayer.ROYAL_KNIGHT_LEGGINGS));
                } else {
                    model = new RoyalKnightBootsModel(modelSet.m_171103_(RVModelLayer.ROYAL_KNIGHT_BOOTS));
                }

                // Only the parts matching the slot stay visible. CHEST enables three parts, LEGS
                // the body and both legs, and FEET the two legs.
                model.f_102809_.f_104207_ = equipmentSlot == EquipmentSlot.HEAD;
                model.f_102810_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST || equipmentSlot == EquipmentSlot.LEGS;
                model.f_102811_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                model.f_102812_.f_104207_ = equipmentSlot == EquipmentSlot.CHEST;
                model.f_102813_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                model.f_102814_.f_104207_ = equipmentSlot == EquipmentSlot.LEGS || equipmentSlot == EquipmentSlot.FEET;
                // Five fields are copied from original so the returned model carries the same
                // state as the model it replaces for this render.
                model.f_102610_ = original.f_102610_;
                model.f_102817_ = original.f_102817_;
                model.f_102609_ = original.f_102609_;
                model.f_102816_ = original.f_102816_;
                model.f_102815_ = original.f_102815_;

                return model;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The parent's lines are added first, so the extra lines always appear after them.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        // The lambda is handed over unevaluated; whether the two lines are appended is decided
        // inside ItemHelper.addOnShift.
        ItemHelper.addOnShift(tooltip, () -> this.addInformationAfterShift(tooltip));
    }

    /**
     * Appends the components for the keys ending in .0 and .1, in that order.
     */
    public void addInformationAfterShift(List<Component> tooltip) {
        tooltip.add(Component.m_237115_("info.royalvariations.royal_knight_armor.0"));
        tooltip.add(Component.m_237115_("info.royalvariations.royal_knight_armor.1"));
    }
}
