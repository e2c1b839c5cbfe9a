/*
 * Defines the mod's "royal upgrade" smithing template item. Its static fields build the translated
 * title, the "applies to" and "ingredients" lines, and the two slot descriptions from
 * mod-namespaced keys, along with the empty-slot icon textures. The constructor passes all of
 * these to SmithingTemplateItem, and every stack reports an UNCOMMON rarity.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.RoyalVariations;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;

public class RoyalUpgrade extends SmithingTemplateItem {

	   /**
	    * Colours the title line; the two description lines use DESCRIPTION_FORMAT, and the two
	    * slot descriptions are left unstyled.
	    */
	   private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
	   private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
	   private static final ResourceLocation EMPTY_SLOT_HELMET = new ResourceLocation("item/empty_armor_slot_helmet");
	   private static final ResourceLocation EMPTY_SLOT_CHESTPLATE = new ResourceLocation("item/empty_armor_slot_chestplate");
	   private static final ResourceLocation EMPTY_SLOT_LEGGINGS = new ResourceLocation("item/empty_armor_slot_leggings");
	   private static final ResourceLocation EMPTY_SLOT_BOOTS = new ResourceLocation("item/empty_armor_slot_boots");
	   /**
	    * Unlike the four armor icons above, which use the default namespace, this texture is
	    * looked up in the mod's own namespace.
	    */
	   private static final ResourceLocation EMPTY_SLOT_FRAGMENTS = RoyalVariations.location("item/empty_slot_fragments");
	   /**
	    * Translation keys are built from a category ("upgrade" or "item") and a mod location, so
	    * the language file must use the same combined key.
	    */
	   private static final Component ROYAL_UPGRADE = Component.m_237115_(Util.m_137492_("upgrade", RoyalVariations.location("royal_upgrade"))).m_130940_(TITLE_FORMAT);
	   private static final Component ROYAL_UPGRADE_APPLIES_TO = Component.m_237115_(Util.m_137492_("item", RoyalVariations.location("smithing_template.royal_upgrade.applies_to"))).m_130940_(DESCRIPTION_FORMAT);
	   private static final Component ROYAL_UPGRADE_INGREDIENTS = Component.m_237115_(Util.m_137492_("item", RoyalVariations.location("smithing_template.royal_upgrade.ingredients"))).m_130940_(DESCRIPTION_FORMAT);
	   private static final Component ROYAL_UPGRADE_BASE_SLOT_DESCRIPTION = Component.m_237115_(Util.m_137492_("item", RoyalVariations.location("smithing_template.royal_upgrade.base_slot_description")));
	   private static final Component ROYAL_UPGRADE_ADDITIONS_SLOT_DESCRIPTION = Component.m_237115_(Util.m_137492_("item", RoyalVariations.location("smithing_template.royal_upgrade.additions_slot_description")));
	   
	public RoyalUpgrade() {
		// The arguments follow the parent constructor's order: applies-to, ingredients, title,
		// base slot description, additions slot description, base slot icons, then addition slot
		// icons.
		super(ROYAL_UPGRADE_APPLIES_TO, ROYAL_UPGRADE_INGREDIENTS, ROYAL_UPGRADE, ROYAL_UPGRADE_BASE_SLOT_DESCRIPTION, ROYAL_UPGRADE_ADDITIONS_SLOT_DESCRIPTION, createRoyalUpgradeIconList(), createRoyalUpgradeMaterialList());
	}

	 private static List<ResourceLocation> createRoyalUpgradeIconList() {
	      // The base slot cycles through these four armor outlines, which hints that the template
	      // takes armor pieces.
	      return List.of(EMPTY_SLOT_HELMET, EMPTY_SLOT_CHESTPLATE, EMPTY_SLOT_LEGGINGS, EMPTY_SLOT_BOOTS);
	  }

	  private static List<ResourceLocation> createRoyalUpgradeMaterialList() {
	      // The addition slot shows only the fragments outline.
	      return List.of(EMPTY_SLOT_FRAGMENTS);
	  }

	  public Rarity m_41460_(ItemStack pStack) {
		    return Rarity.UNCOMMON;
	  }
	  

}
