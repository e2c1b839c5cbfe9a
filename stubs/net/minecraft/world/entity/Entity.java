// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final EntityType<?> type;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private Level level;
    protected final RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public boolean f_19850_;
    public boolean f_19794_;
    public boolean f_19862_;
    public boolean f_19863_;
    public float fallDistance;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private boolean silent;
    private int remainingFireTicks;
    private float eyeHeight;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = m_6431_(Pose.STANDING, type.getDimensions());
        this.gatherCapabilities(); // Forge: AttachCapabilitiesEvent for the new entity
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /** Called when a synced value changes. */
    public void m_7350_(EntityDataAccessor<?> key) {
    }

    public Level m_9236_() {
        return level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    /** A client's copy of an entity takes the server entity's id. */
    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    // Position

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20188_() {
        return y + eyeHeight;
    }

    public double m_20165_(double scale) {
        return x + getBbWidth() * scale;
    }

    public double m_20208_(double scale) {
        return m_20165_((2.0D * f_19796_.m_188500_() - 1.0D) * scale);
    }

    public double m_20227_(double scale) {
        return y + m_20206_() * scale;
    }

    public double m_20187_() {
        return m_20227_(f_19796_.m_188500_());
    }

    public double m_20262_(double scale) {
        return z + getBbWidth() * (2.0D * f_19796_.m_188500_() - 1.0D) * scale;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z));
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** Places the entity and sets its previous position and rotations there too. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public float getBbWidth() {
        return type.getDimensions().width();
    }

    public float m_20206_() {
        return type.getDimensions().height();
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return dimensions.height() * 0.85F;
    }

    public AABB m_20191_() {
        double w = getBbWidth() / 2.0D;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public double m_20270_(Entity other) {
        return Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    // Rotation and motion

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 m_20252_(float partialTick) {
        float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
        float cosPitch = Mth.m_14089_(pitch);
        // partialTick is ignored; the game blends the previous and current rotations by it.
        return new Vec3(Mth.m_14031_(yaw) * cosPitch, -Mth.m_14031_(pitch), Mth.m_14089_(yaw) * cosPitch);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /** How bright it is here for daylight checks: 1 in daylight under open sky, else 0. */
    public float m_213856_() {
        // The game gives a value between 0 and 1 from the light at eye height, not just 0 or 1.
        return level.m_46461_() && level.m_45527_(m_20183_()) ? 1.0F : 0.0F;
    }

    public boolean m_20096_() {
        return onGround;
    }

    /** Moves straight by the given step and stops on the level's solid blocks; a landing reports the fall. */
    public void m_6478_(MoverType type, Vec3 step) {
        double newY = y + step.f_82480_;
        double floor = level.groundBelow(x, y, z);
        f_19863_ = false;
        f_19862_ = false;
        // Only a downward step meets the floor; sideways and upward steps go through blocks and
        // f_19862_ stays false, unlike the game's collision.
        if (!f_19794_ && step.f_82480_ < 0 && newY <= floor) {
            newY = floor;
            f_19863_ = true;
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
        }
        boolean wasOnGround = onGround;
        onGround = f_19863_ || (!f_19794_ && newY <= floor && step.f_82480_ <= 0);
        if (newY < y) {
            fallDistance -= (float) (newY - y);
        }
        m_6034_(x + step.f_82479_, newY, z + step.f_82481_);
        if (onGround && !wasOnGround && fallDistance > 0) {
            m_142535_(fallDistance, 1.0F, m_269291_().fall());
            fallDistance = 0;
        }
    }

    public boolean m_5830_() {
        // Tests only the block at eye height; the game tests a small box around the eyes.
        return !f_19794_ && level.m_8055_(BlockPos.containing(x, m_20188_(), z)).m_280555_();
    }

    public void m_7601_(BlockState state, Vec3 motionMultiplier) {
        // The game also slows the entity by motionMultiplier; here only fallDistance is reset.
        fallDistance = 0.0F;
    }

    public boolean m_20073_() {
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    /** This entity killed another; false stops the usual outcome. */
    public boolean m_214076_(ServerLevel level, LivingEntity killed) {
        return true;
    }

    // Ticking and removal

    /** One game tick: remembers the old position and counts the tick. */
    public void m_8119_() {
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        // Fire only counts down here; the game also burns for 1 damage every 20 ticks unless
        // fire-immune, and water puts it out.
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
        f_19797_++;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    // Saving

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // These keys differ from the game's save format, which writes Pos, Motion and Rotation
        // lists and more.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putFloat("YRot", yRot);
        tag.putFloat("XRot", xRot);
        tag.m_128362_("UUID", uuid);
        tag.m_128405_("Fire", remainingFireTicks);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.getFloat("YRot"), tag.getFloat("XRot"));
        if (tag.m_128403_("UUID")) {
            uuid = tag.m_128342_("UUID");
        }
        remainingFireTicks = tag.m_128451_("Fire");
        m_7378_(tag);
    }

    // Damage, sounds and events

    public DamageSources m_269291_() {
        return level.m_269111_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // The source is ignored here; the game also checks it, for example fire against
        // fire-immune entities.
        return m_213877_() || m_20147_();
    }

    public boolean m_20147_() {
        return false;
    }

    /** Drops the item as an item entity here. */
    public ItemEntity m_19998_(ItemLike item) {
        // The game returns null for an empty stack or on the client and sets a pickup delay.
        ItemEntity drop = new ItemEntity(level, x, y, z, new ItemStack(item));
        level.m_7967_(drop);
        return drop;
    }

    public boolean m_6097_() {
        return true;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    public boolean m_6051_() {
        return remainingFireTicks > 0;
    }

    public boolean m_5833_() {
        return false;
    }

    public void m_20254_(int seconds) {
        // The game shortens this for living entities with fire protection.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void m_8038_(ServerLevel level, LightningBolt bolt) {
        // The game also deals 5 lightning damage here.
        m_20254_(8);
    }

    public boolean m_20067_() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public SoundSource m_5720_() {
        return SoundSource.NEUTRAL;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) {
            level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
        }
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public void m_146850_(GameEvent event) {
        level.m_214171_(event, m_20182_(), GameEvent.Context.m_223717_(this));
    }

    protected MovementEmission m_142319_() {
        return MovementEmission.ALL;
    }

    /** A status byte sent by the level (see Level.m_7605_). */
    public void m_7822_(byte id) {
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    // Teams and vehicles: the stand-in has none.

    public Team m_5647_() {
        // Always null here, so by default m_7307_ gives false; the game looks the entity up in the
        // level's scoreboard.
        return null;
    }

    public boolean m_7307_(Entity other) {
        return other != null && m_5647_() != null && m_5647_() == other.m_5647_();
    }

    public boolean m_20159_() {
        return false;
    }

    public Entity m_275832_() {
        return null;
    }

    public boolean m_20365_(Entity other) {
        return false;
    }

    public boolean m_20367_(Entity other) {
        return false;
    }

    public double m_6049_() {
        return 0.0D;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + m_20182_();
    }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    public enum MovementEmission {
        NONE, SOUNDS, EVENTS, ALL
    }
}
