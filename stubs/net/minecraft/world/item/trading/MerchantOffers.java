// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item.trading;

import java.util.ArrayList;
import net.minecraft.nbt.CompoundTag;

/** A villager's trades (none are made here). */
public class MerchantOffers extends ArrayList<Object> {
    public CompoundTag m_45388_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Count", size());
        return tag;
    }
}
