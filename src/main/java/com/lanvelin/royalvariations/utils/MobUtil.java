package com.lanvelin.royalvariations.utils;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;

/**
 * Small mob helpers shared by the mod's entities, goals and events.
 */
public class MobUtil
{
    /**
     * True when both are the same entity, when either side counts the other as allied (m_7307_),
     * or one owns the other, or both have the same owner. A null side is never allied.
     */
    public static boolean areAllies(@Nullable Entity first, @Nullable Entity second)
    {
        if (first == null || second == null)
        {
            return false;
        }
        if (first == second || first.m_7307_(second) || second.m_7307_(first))
        {
            return true;
        }
        Entity firstOwner = first instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        Entity secondOwner = second instanceof OwnableEntity ownable ? ownable.m_269323_() : null;
        return firstOwner == second || secondOwner == first || (firstOwner != null && firstOwner == secondOwner);
    }

    /**
     * True for anything that is neither a monster (an Enemy) nor an animal: players, villagers,
     * golems.
     */
    public static boolean notMonsterOrAnimal(Entity entity)
    {
        return !(entity instanceof Enemy) && !(entity instanceof Animal);
    }

    /**
     * Turns the mob's body and head to face the target at once.
     */
    public static void instaLook(Mob mob, Entity target)
    {
        mob.m_21391_(target, 360.0F, 360.0F);
        mob.m_5616_(mob.m_146908_());
        mob.m_5618_(mob.m_146908_());
    }
}
