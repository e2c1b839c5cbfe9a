// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.level;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A level: its entities, a flat solid ground (every block below y 0 is stone, down to y -64),
 * the blocks placed on it, a day clock and a difficulty. Sounds and game events go nowhere.
 */
public abstract class Level implements LevelAccessor {
    public static final Codec<ResourceKey<Level>> f_46427_ = ResourceKey.codec(Registries.DIMENSION);
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.create();
    private final ResourceKey<Level> dimension;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    private Difficulty difficulty = Difficulty.NORMAL;
    private long dayTime = 1000L;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // The position and the level are ignored here; the game works this out from the
        // difficulty, the day time, the moon phase and the time spent in the chunk.
        return new DifficultyInstance();
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean m_46461_() {
        // Day time 1000 gives 1000 < 13000, so it is day; 37000 gives 13000, so it is night. The
        // game goes by sky darkness instead, so rain shifts it, and it has no day in dimensions
        // with fixed time.
        return dayTime % 24000L < 13000L;
    }

    // Blocks

    public int m_141937_() {
        // The height is fixed for every dimension here, whereas in the game it comes from the
        // dimension type, such as 0 in the nether.
        return -64;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState placed = blocks.get(pos);
        if (placed != null) {
            return placed;
        }
        return (pos.m_123342_() < 0 && pos.m_123342_() >= m_141937_() ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), state);
    }

    /** True when no solid block lies on the line between the two points (tested every half block). */
    public boolean clearBetween(Vec3 from, Vec3 to) {
        int steps = (int) Math.ceil(from.distanceTo(to) * 2.0D);
        for (int i = 1; i < steps; i++) {
            Vec3 point = from.add(to.subtract(from).scale(i / (double) steps));
            if (m_8055_(BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_)).m_280555_()) {
                return false;
            }
        }
        return true;
    }

    /** The top of the highest solid block at or below the point (the minimum height if none). */
    public double groundBelow(double x, double y, double z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);
        while (pos.m_123342_() >= m_141937_()) {
            if (m_8055_(pos).m_280555_()) {
                return pos.m_123342_() + 1;
            }
            pos.m_122173_(net.minecraft.core.Direction.DOWN);
        }
        return m_141937_();
    }

    /** Open sky: no solid block placed above the position. */
    public boolean m_45527_(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_() && e.getValue().m_280555_()) {
                return false;
            }
        }
        return pos.m_123342_() >= 0;
    }

    /** The nearest placed block of that kind within the horizontal and vertical range. */
    @Nullable
    public BlockPos findBlock(BlockPos around, int range, int verticalRange, Block block) {
        BlockPos best = null;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (e.getValue().getBlock() == block && Math.abs(p.m_123341_() - around.m_123341_()) <= range && Math.abs(p.m_123343_() - around.m_123343_()) <= range && Math.abs(p.m_123342_() - around.m_123342_()) <= verticalRange
                    && (best == null || distSqr(p, around) < distSqr(best, around))) {
                best = p;
            }
        }
        return best;
    }

    private static int distSqr(BlockPos a, BlockPos b) {
        int dx = a.m_123341_() - b.m_123341_(), dy = a.m_123342_() - b.m_123342_(), dz = a.m_123343_() - b.m_123343_();
        return dx * dx + dy * dy + dz * dz;
    }

    // Entities

    /** Adds the entity unless a listener of EntityJoinLevelEvent cancels it. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id) {
                return e;
            }
        }
        return null;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public List<Player> players() {
        return m_6443_(Player.class, new AABB(-3.0E7D, -3.0E7D, -3.0E7D, 3.0E7D, 3.0E7D, 3.0E7D), e -> true);
    }

    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : candidates) {
            double d = candidate.m_20275_(x, y, z);
            if (d < best && conditions.m_26885_(source, candidate)) {
                best = d;
                nearest = candidate;
            }
        }
        return nearest;
    }

    @Nullable
    public Player m_45946_(TargetingConditions conditions, LivingEntity source) {
        return m_45982_(players(), conditions, source, source.m_20185_(), source.m_20186_(), source.m_20189_());
    }

    /** Explodes at the point: entities around are hurt and pushed (no blocks break here). */
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        // The interaction argument is dropped here, whereas the game uses it to decide whether and
        // how blocks break.
        Explosion explosion = new Explosion(this, source, x, y, z, power);
        explosion.explode();
        return explosion;
    }

    // Sounds, particles and events: nothing to hear or see here.

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    /** A status byte for the clients' copy of the entity; there are none here. */
    public void m_7605_(Entity entity, byte id) {
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
