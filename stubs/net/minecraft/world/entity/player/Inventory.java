// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = Arrays.asList(filled(36));
    /** Feet, legs, chest, head. */
    public final List<ItemStack> f_35975_ = Arrays.asList(filled(4));
    public final List<ItemStack> offhand = Arrays.asList(filled(1));
    /** The hotbar slot in the main hand. */
    public int selected;

    private static ItemStack[] filled(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.f_41583_);
        return stacks;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** Merges into matching stacks, then the first empty slot; false when some is left over. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            if (stack.m_41619_()) {
                return true;
            }
            if (held.m_150930_(stack.m_41720_()) && held.m_41783_() == null && stack.m_41783_() == null) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.setCount(held.getCount() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
