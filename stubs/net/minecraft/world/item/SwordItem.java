// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.item;

public class SwordItem extends Item {
    /** Durability comes from the tier; damage and speed are not modelled here. */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.m_41503_(tier.m_6609_()));
    }
}
