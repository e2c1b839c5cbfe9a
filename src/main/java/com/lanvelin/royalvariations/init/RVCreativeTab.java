/*
 * Registers the mod's single creative inventory tab through a deferred register under the
 * royalvariations namespace. The tab's contents are listed in a generator lambda, and every item
 * lookup sits inside a lambda, so the RVItems registry objects are not resolved when this class
 * loads. Nothing is registered until CREATIVE_MODE_TABS is attached to the mod event bus.
 */
package com.lanvelin.royalvariations.init;

import com.lanvelin.royalvariations.common.items.RVItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RVCreativeTab {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "royalvariations");
    /**
     * The tab id is royalvariations. Its builder gets a supplier of SPIRITUAL_CROWN's default
     * stack, a component built from item_group.royal_variations, and the generator below.
     */
    public static final RegistryObject<CreativeModeTab> TAB = CREATIVE_MODE_TABS.register("royalvariations",
            () -> CreativeModeTab.builder().m_257737_(() -> RVItems.SPIRITUAL_CROWN.get().m_7968_())
                    .m_257941_(Component.m_237115_("item_group.royal_variations")).m_257501_((parameters, output) -> {
                        // Items are passed to output in this exact sequence: spawn eggs, crown
                        // items, staff, bone items, gunpowder and bomb, bow and arrow, pearl,
                        // gauntlet and telelocators, then armor. A new item must be added here to
                        // appear in this tab.
                        output.m_246326_(RVItems.ROYAL_ZOMBIE_SPAWN_EGG.get());
                        output.m_246326_(RVItems.ROYAL_SKELETON_SPAWN_EGG.get());
                        output.m_246326_(RVItems.ROYAL_CREEPER_SPAWN_EGG.get());
                        output.m_246326_(RVItems.ROYAL_ENDERMAN_SPAWN_EGG.get());

                        output.m_246326_(RVItems.SPIRITUAL_CROWN_SHARD.get());
                        output.m_246326_(RVItems.SPIRITUAL_CROWN.get());

                        output.m_246326_(RVItems.ROYAL_STAFF.get());

                        output.m_246326_(RVItems.ROYAL_BONE.get());
                        output.m_246326_(RVItems.ROYAL_BONE_MEAL.get());

                        output.m_246326_(RVItems.ROYAL_GUNPOWDER.get());
                        output.m_246326_(RVItems.ROYAL_BOMB.get());

                        output.m_246326_(RVItems.ROYAL_BOW.get());
                        output.m_246326_(RVItems.ROYAL_ARROW.get());

                        output.m_246326_(RVItems.ROYAL_ENDER_PEARL.get());

                        output.m_246326_(RVItems.SPECTRAL_GAUNTLET.get());
                        output.m_246326_(RVItems.ROYAL_TELELOCATOR.get());
                        output.m_246326_(RVItems.EMPTY_ROYAL_TELELOCATOR.get());

                        output.m_246326_(RVItems.ROYAL_ARMOR_FRAGMENTS.get());
                        output.m_246326_(RVItems.ROYAL_UPGRADE.get());
                        output.m_246326_(RVItems.ROYAL_KNIGHT_HELMET.get());
                        output.m_246326_(RVItems.ROYAL_KNIGHT_CUIRASS.get());
                        output.m_246326_(RVItems.ROYAL_KNIGHT_LEGGINGS.get());
                        output.m_246326_(RVItems.ROYAL_KNIGHT_BOOTS.get());
                    }).m_257652_());

}
