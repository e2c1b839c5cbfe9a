package com.lanvelin.royalvariations.common.items;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The Spectral Gauntlet, worn in a Curios slot. Its effect lives in RVEvents, which looks it up
 * through CuriosFinder.
 */
public class GloveItem extends Item implements ICurioItem {
    public GloveItem() {
        super(new Item.Properties().m_41487_(1));
    }
}
