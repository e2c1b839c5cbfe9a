// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.gossip.GossipContainer;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private final GossipContainer gossips = new GossipContainer();
    private VillagerData villagerData = new VillagerData("plains", "none", 1);
    /**
     * Never set here, so it stays 0; in the game, trading raises it.
     */
    private int villagerXp;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    public GossipContainer m_35517_() {
        return gossips;
    }

    public int m_7809_() {
        return villagerXp;
    }

}
