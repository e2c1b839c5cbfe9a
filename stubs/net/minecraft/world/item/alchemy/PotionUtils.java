// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

// A stack's potion is kept by name under "Potion" in its tag.
public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? Potions.EMPTY : Potion.byName(tag.getString("Potion"));
    }

    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        return m_43579_(stack).getEffects();
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        stack.m_41784_().putString("Potion", potion.getName());
        return stack;
    }
}
