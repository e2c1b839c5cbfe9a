// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Properties properties) {
        super(properties);
    }

    /** Which stacks it can shoot: arrows. */
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return stack -> stack.m_41720_() instanceof ArrowItem;
    }
}
