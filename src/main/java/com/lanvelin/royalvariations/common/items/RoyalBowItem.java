package com.lanvelin.royalvariations.common.items;

import net.minecraft.world.item.BowItem;

/**
 * The royal bow draws and shoots like a plain bow; its "pull" and "pulling" item properties are
 * registered in ClientInitEvents.
 */
public class RoyalBowItem extends BowItem {
    public RoyalBowItem() {
        super(new Properties().m_41503_(384));
    }
}
