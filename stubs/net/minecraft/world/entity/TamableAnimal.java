// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame: its owner (kept by UUID) and whether it was told to sit. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    @Nullable
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * Tamed here just means an owner is set, while the game keeps its own tame flag in the entity
     * data.
     */
    public boolean m_21824_() {
        return ownerUUID != null;
    }

    public void m_21828_(Player player) {
        ownerUUID = player.m_20148_();
    }

    public void m_21839_(boolean sit) {
        orderedToSit = sit;
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    @Nullable
    @Override
    public Entity m_269323_() {
        if (ownerUUID == null) {
            return null;
        }
        // On a server this returns any entity with the owner's UUID, whereas the game looks the
        // UUID up among players only.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            return serverLevel.m_8791_(ownerUUID);
        }
        for (Player player : m_9236_().players()) {
            if (player.m_20148_().equals(ownerUUID)) {
                return player;
            }
        }
        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ownerUUID = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        orderedToSit = tag.m_128471_("Sitting");
    }
}
