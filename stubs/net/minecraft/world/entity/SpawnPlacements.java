// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/** Where each type may spawn naturally (filled by the spawn placement event). */
public class SpawnPlacements {
    private static final Map<EntityType<?>, Entry<?>> PLACEMENTS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        PLACEMENTS.put(type, new Entry<>(placement, heightmap, predicate));
    }

    public static Entry<?> get(EntityType<?> type) {
        return PLACEMENTS.get(type);
    }

    @SuppressWarnings("unchecked")

    public record Entry<T extends Entity>(Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
    }

    public enum Type {
        ON_GROUND, IN_WATER, NO_RESTRICTIONS, IN_LAVA
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random);
    }
}
