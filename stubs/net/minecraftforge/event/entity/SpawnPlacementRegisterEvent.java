// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

// Mod bus: collects spawn placement rules per entity type; the host reads getEntries().
public class SpawnPlacementRegisterEvent extends Event {
    private final Map<EntityType<?>, Entry<?>> entries = new LinkedHashMap<>();

    public record Entry<T extends Entity>(SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
    }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.put(entityType, new Entry<>(placementType, heightmap, predicate, operation));
    }

    public Map<EntityType<?>, Entry<?>> getEntries() {
        return entries;
    }

    public enum Operation {
        OR,
        AND,
        REPLACE
    }
}
