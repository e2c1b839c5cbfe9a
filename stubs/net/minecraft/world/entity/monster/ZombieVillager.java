// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.level.Level;

/** A zombie that keeps what the villager it was made from knew. */
public class ZombieVillager extends Zombie {
    private VillagerData villagerData;
    private Tag gossips;
    private CompoundTag tradeOffers;
    private int villagerXp;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    public void m_34375_(VillagerData data) {
        villagerData = data;
    }

    public void m_34391_(Tag gossips) {
        this.gossips = gossips;
    }

    public void m_34411_(CompoundTag offers) {
        this.tradeOffers = offers;
    }

    public void m_34373_(int xp) {
        villagerXp = xp;
    }

}
