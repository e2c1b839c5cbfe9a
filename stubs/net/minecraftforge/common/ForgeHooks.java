// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.common;

import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ForgeHooks {
    /** True when the player's head item masks its stare from endermen; no item here is such a mask. */
    public static boolean shouldSuppressEnderManAnger(EnderMan enderMan, Player player, ItemStack mask) {
        return false;
    }
}
