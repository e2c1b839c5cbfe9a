// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ForgeHooks {
    /** True when the player's head item masks its stare from endermen: a carved pumpkin does. */
    public static boolean shouldSuppressEnderManAnger(EnderMan enderMan, Player player, ItemStack mask) {
        return mask.m_150930_(Items.CARVED_PUMPKIN);
    }
}
