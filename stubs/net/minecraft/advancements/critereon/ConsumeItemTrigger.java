// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Advancement trigger for an item used up; advancements are not kept here, so it does nothing. */
public class ConsumeItemTrigger {
    public void m_23682_(ServerPlayer player, ItemStack stack) {
    }
}
