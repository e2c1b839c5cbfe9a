/*
 * A variant enderman that is neutral until provoked and syncs three values to clients: an
 * animation index, a "creepy" flag and a "stared at" flag. On the server its goals run the fight.
 * A player caught staring becomes a pending target and, after a short delay, the real target,
 * which the mob then teleports around. When its health is low enough it casts an anvil above its
 * target. Clients turn changes to the animation index into AnimationState starts in m_7350_ and
 * run the looping states in the tick method. Each successful teleport hurts nearby non-allies and
 * applies custom effects to them.
 */
package com.lanvelin.royalvariations.common.entities.neutral;

import com.lanvelin.royalvariations.client.particles.EndSplashParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalMonster;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import com.lanvelin.royalvariations.init.RVSounds;
import com.lanvelin.royalvariations.utils.MathHelper;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

public class RoyalEnderman extends RoyalMonster implements NeutralMob {

    /**
     * Animation index: 0 idle, 1 attack, 2 bless, as mapped by getAnimationState. The server
     * writes it, and clients react to each change in m_7350_.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RoyalEnderman.class, EntityDataSerializers.f_135028_);
    /**
     * True while a non-null target is set through m_6710_. It drives the tremor animation, picks
     * the ambient sound and, together with DATA_STARED_AT, triggers the stare sound.
     */
    private static final EntityDataAccessor<Boolean> DATA_CREEPY = SynchedEntityData.m_135353_(RoyalEnderman.class, EntityDataSerializers.f_135035_);
    /**
     * Set by EndermanLookForPlayerGoal when it starts and cleared only when m_6710_ receives null.
     */
    private static final EntityDataAccessor<Boolean> DATA_STARED_AT = SynchedEntityData.m_135353_(RoyalEnderman.class, EntityDataSerializers.f_135035_);
    private static final UUID SPEED_MODIFIER_ATTACKING_UUID = UUID.fromString("a3d6ab3a-7fae-4881-a86a-224f42e15b6f");
    /**
     * A fixed UUID lets m_6710_ test for this exact modifier and remove it again. While a target
     * is held it adds 0.15 to the 0.24 base speed, giving 0.39.
     */
    private static final AttributeModifier SPEED_MODIFIER_ATTACKING = new AttributeModifier(SPEED_MODIFIER_ATTACKING_UUID, "Attacking speed boost", 0.15000000596046448D, AttributeModifier.Operation.ADDITION);
    /**
     * Starts at Integer.MIN_VALUE so the first playStareSound check passes for any non-negative
     * tick count. MIN_VALUE + 400 does not overflow.
     */
    private int lastStareSound = Integer.MIN_VALUE;
    /**
     * Tick count at which a target was last set, or 0 after the target is cleared. m_8024_ waits
     * 600 ticks past this before any daylight teleport.
     */
    private int targetChangeTime;
    /**
     * Range built by TimeUtil from 20 and 39. m_6825_ samples it to set a new persistent anger
     * time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Names accepted by setAnimationState and isCurrentAnimation. getAnimationState matches them
     * against string literals, not against these fields.
     */
    public static String IDLE = "idle";
    public static String ATTACK = "attack";
    public static String BLESS = "bless";

    /**
     * isWalking and toIdleTick are used only on the client. attackTick is counted down only on the
     * server.
     */
    private boolean isWalking;
    private int attackTick;
    private int toIdleTick;

    /**
     * Idle, to-idle, tremor, crown and blink are driven every client tick in m_8119_. Attack and
     * bless are started only from m_7350_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState toIdleAnimationState = new AnimationState();

    public AnimationState tremorAnimationState = new AnimationState();

    public AnimationState crownAnimationState = new AnimationState();
    public AnimationState blinkAnimationState = new AnimationState();

    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState blessAnimationState = new AnimationState();

    public RoyalEnderman(EntityType<? extends RoyalEnderman> type, Level level) {
        super(type, level);
        // Sets the inherited field f_21364_ to 40, passes 1 to m_274367_, and gives
        // BlockPathTypes.WATER a value of -1 through m_21441_.
        this.f_21364_ = 40;
        this.m_274367_(1);
        this.m_21441_(BlockPathTypes.WATER, -1);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new RoyalEnderman.AnvilGoal(this));
        this.f_21345_.m_25352_(1, new RoyalEnderman.EndermanFreezeWhenLookedAt(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D, 0));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new RoyalEnderman.EndermanLookForPlayerGoal(this, this::m_21674_));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Endermite.class, true, false));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    /**
     * Fixed base values for the mob. The speed value of 0.24 is the one raised by
     * SPEED_MODIFIER_ATTACKING while a target is held.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0D).m_22268_(Attributes.f_22279_, 0.23999999463558197D).m_22268_(Attributes.f_22281_, 14.0D).m_22268_(Attributes.f_22277_, 100.0D).m_22268_(Attributes.f_22284_, 17.0D).m_22268_(Attributes.f_22282_, 0.7D).m_22268_(Attributes.f_22278_, 0.7D);
    }

    protected void m_8097_() {
        // The three synced values must be defined here with their defaults before any get or set
        // on them; otherwise accessing them fails.
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(DATA_CREEPY, false);
        this.f_19804_.m_135372_(DATA_STARED_AT, false);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes the NeutralMob anger time and target into the tag so that anger survives saving.
        this.m_21678_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Restores the anger state written by m_7380_, using the current level.
        this.m_147285_(this.m_9236_(), tag);
    }

    public void setAnimationState(String currentAnimation) {
        // Converts a name to its index and syncs it, so an unknown name stores 0 (idle).
        setAnimationState(getAnimationState(currentAnimation));
    }

    public void setAnimationState(int currentAnimation) {
        this.f_19804_.m_135381_(ANIM_STATE, currentAnimation);
    }

    /**
     * Null and unknown names fall through to 0, the same value as "idle". For example, "bless"
     * gives 2 and "walk" gives 0.
     */
    public int getAnimationState(String currentAnimation) {
        if (Objects.equals(currentAnimation, "idle")) {
            return 0;
        }
        if (Objects.equals(currentAnimation, "attack")) {
            return 1;
        }
        if (Objects.equals(currentAnimation, "bless")) {
            return 2;
        }
        return 0;
    }

    /**
     * Stops only the attack and bless states, because getAnimations lists only those two. The
     * looping states are left to the client tick.
     */
    public void stopAllAnimation() {
        for (AnimationState state : getAnimations()) {
            state.m_216973_();
        }
    }

    public int getCurrentAnimation() {
        return this.f_19804_.m_135370_(ANIM_STATE);
    }

    /**
     * Builds a new list on every call, so callers can change it without affecting the entity.
     */
    public List<AnimationState> getAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.attackAnimationState);
        animationStates.add(this.blessAnimationState);

        return animationStates;
    }

    public boolean isCurrentAnimation(String animation) {
        // Compares synced indices, so an unknown name tests true whenever the mob is idle, since
        // both map to 0.
        return getCurrentAnimation() == getAnimationState(animation);
    }

    /**
     * With null, resets targetChangeTime to 0, clears both synced flags and removes the speed
     * modifier. With an entity, records the current tick, raises DATA_CREEPY and adds the modifier
     * only if it is not already present, so the same UUID is never added twice. DATA_STARED_AT is
     * not set here. The parent call comes last, after this state is updated.
     */
    public void m_6710_(@Nullable LivingEntity entity) {
        AttributeInstance attribute = this.m_21051_(Attributes.f_22279_);
        if (entity == null) {
            this.targetChangeTime = 0;
            this.f_19804_.m_135381_(DATA_CREEPY, false);
            this.f_19804_.m_135381_(DATA_STARED_AT, false);
            if (attribute != null) {
                attribute.m_22130_(SPEED_MODIFIER_ATTACKING);
            }
        } else {
            this.targetChangeTime = this.f_19797_;
            this.f_19804_.m_135381_(DATA_CREEPY, true);
            if (attribute != null && !attribute.m_22109_(SPEED_MODIFIER_ATTACKING)) {
                attribute.m_22118_(SPEED_MODIFIER_ATTACKING);
            }
        }
        super.m_6710_(entity);
    }

    public void m_6825_() {
        // Draws a random length from PERSISTENT_ANGER_TIME and stores it through m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }


    /**
     * Plays at most once per 400 ticks. For example, a sound at tick 1000 blocks the next until
     * tick 1400. The timestamp advances even when m_20067_ suppresses the sound, so a suppressed
     * call still starts the 400-tick wait.
     */
    public void playStareSound() {
        if (this.f_19797_ >= this.lastStareSound + 400) {
            this.lastStareSound = this.f_19797_;
            if (!this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20188_(), this.m_20189_(), SoundEvents.f_11851_, this.m_5720_(), 2.5F, 1.0F, false);
            }
        }
    }

    /**
     * Runs on every synced-data change but acts only on the client. A DATA_CREEPY change while
     * already stared at plays the stare sound. An ANIM_STATE change stops attack and bless, then
     * starts the one matching the new index at the current tick. An index outside 0 to 2 matches
     * no case and changes nothing.
     */
    public void m_7350_(EntityDataAccessor<?> data) {
        if (DATA_CREEPY.equals(data) && this.hasBeenStaredAt() && this.m_9236_().f_46443_) {
            this.playStareSound();
        }
        if (ANIM_STATE.equals(data) && this.m_9236_().f_46443_) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();
                case 1 -> {
                    stopAllAnimation();
                    attackAnimationState.m_216977_(f_19797_);
                }
                case 2 -> {
                    stopAllAnimation();
                    blessAnimationState.m_216977_(f_19797_);
                }
            }
        }
        super.m_7350_(data);
    }

    /**
     * Forge can cancel the reaction based on element 3 of the player's f_35975_ list; a temporary
     * EnderMan is built so the hook receives the vanilla entity type. Otherwise the normalized
     * look vector is compared by dot product with the normalized direction to this mob's eyes. The
     * threshold is 1 - 0.025/distance: at 10 blocks the dot must exceed 0.9975, at 1 block only
     * 0.975, so nearer players are caught over a wider angle. The player's m_142582_ check on this
     * mob must also pass.
     */
    boolean isLookingAtMe(Player player) {
        ItemStack itemstack = player.m_150109_().f_35975_.get(3);
        if (ForgeHooks.shouldSuppressEnderManAnger(new EnderMan(EntityType.f_20566_, this.m_9236_()), player, itemstack)) {
            return false;
        } else {
            Vec3 lookAngle = player.m_20252_(1.0F).m_82541_();
            Vec3 toMe = new Vec3(this.m_20185_() - player.m_20185_(), this.m_20188_() - player.m_20188_(), this.m_20189_() - player.m_20189_());
            double distance = toMe.m_82553_();
            toMe = toMe.m_82541_();
            double dot = lookAngle.m_82526_(toMe);
            return dot > 1.0D - 0.025D / distance ? player.m_142582_(this) : false;
        }
    }

    /**
     * Eye height is a constant 2.55 for every pose and size.
     */
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        return 2.55F;
    }

    /**
     * Client branch: when walking stops, a 0.5-second to-idle window starts. The transition
     * animation plays during that window and the idle loop plays after it. Both require the synced
     * state to be idle, so neither plays during attack or bless. Tremor follows the creepy flag,
     * and crown and blink are passed the tick count every tick. Server branch: after the attack
     * countdown ends, the state returns to idle, and a target 100 or more blocks away is dropped.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            if (!this.f_267362_.m_267780_()) {
                if (this.isWalking) {
                    this.isWalking = false;
                    // Set only on the tick that walking stops, so standing still does not restart
                    // the window.
                    this.toIdleTick = MathHelper.secondsToTicks(0.5F);
                }
            } else {
                this.isWalking = true;
            }
            if (this.toIdleTick > 0) {
                this.toIdleTick--;
            }

            boolean idle = !this.f_267362_.m_267780_() && this.isCurrentAnimation(IDLE);

            this.toIdleAnimationState.m_246184_(this.toIdleTick > 0 && idle, this.f_19797_);
            this.idleAnimationState.m_246184_(this.toIdleTick <= 0 && idle, this.f_19797_);

            this.tremorAnimationState.m_246184_(isCreepy(), this.f_19797_);

            this.crownAnimationState.m_216982_(this.f_19797_);
            this.blinkAnimationState.m_216982_(this.f_19797_);
        } else {
            // An attack started by m_6674_ keeps index 1 until attackTick reaches 0. Only then
            // does this switch back to idle, which the client picks up through m_7350_.
            if (this.attackTick > 0) this.attackTick--;
            else if (this.isCurrentAnimation(ATTACK)) this.setAnimationState(IDLE);

            if (this.m_5448_() != null && this.m_5448_().m_20270_(this) >= 100) {
                this.m_6710_(null);
            }
        }
    }

    /**
     * Clients spawn two particles per call at random points around the body, with random sideways
     * and downward motion. The server updates persistent anger each call with true. The parent
     * method runs last, after f_20899_ has been cleared.
     */
    public void m_8107_() {
        if (this.m_9236_().f_46443_) {
            for (int i = 0; i < 2; i++) {
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20208_(0.5D), this.m_20187_() - 0.25D, this.m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            }
        }

        this.f_20899_ = false;
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel) this.m_9236_(), true);
        }

        super.m_8107_();
    }

    /**
     * Returns true unconditionally.
     */
    public boolean m_6126_() {
        return true;
    }

    /**
     * A daytime teleport needs at least 600 ticks since the last target was set, brightness above
     * 0.5, an m_45527_ check at the block position, and a random roll. The roll passes when
     * random*30 < (light-0.4)*2. At light 1.0 that is 1.2/30, a 4% chance per call; at 0.6 it is
     * 0.4/30, about 1.3%. On success the target is dropped before teleporting.
     */
    protected void m_8024_() {
        if (this.m_9236_().m_46461_() && this.f_19797_ >= this.targetChangeTime + 600) {
            float lightLevel = this.m_213856_();

            if (lightLevel > 0.5F && this.m_9236_().m_45527_(this.m_20183_()) && this.f_19796_.m_188501_() * 30.0F < (lightLevel - 0.4F) * 2.0F) {
                this.m_6710_(null);
                this.teleport();
            }
        }

        super.m_8024_();
    }

    /**
     * Picks a random point within ±32 blocks on X and Z and from -32 to +31 on Y. It returns false
     * without moving when m_5776_() is true or m_6084_() is false.
     */
    protected boolean teleport() {
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            double newX = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;
            double newY = this.m_20186_() + (double) (this.f_19796_.m_188503_(64) - 32);
            double newZ = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 64.0D;

            return this.teleport(newX, newY, newZ);
        } else {
            return false;
        }
    }

    /**
     * Builds the unit vector from the other entity's eyes to this mob's mid-height, then aims 16
     * blocks back along it with jitter of ±4 on X and Z and -8 to +7 on Y. For example, 20 blocks
     * due east of a player gives (1,0,0), so the new X is about x-16, roughly 4 blocks east of the
     * player.
     */
    boolean teleportTowards(Entity entity) {
        Vec3 vec3 = new Vec3(this.m_20185_() - entity.m_20185_(), this.m_20227_(0.5D) - entity.m_20188_(), this.m_20189_() - entity.m_20189_());
        vec3 = vec3.m_82541_();
        double newX = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - vec3.f_82479_ * 16.0D;
        double newY = this.m_20186_() + (double) (this.f_19796_.m_188503_(16) - 8) - vec3.f_82480_ * 16.0D;
        double newZ = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 8.0D - vec3.f_82481_ * 16.0D;
        return this.teleport(newX, newY, newZ);
    }

    /**
     * Scans down from the requested point until a block that blocks motion is found or the minimum
     * build height is reached. The landing block must block motion and must not hold water. Forge
     * may cancel the teleport or change the destination, and m_20984_ decides the final move. Only
     * a successful move triggers the effects below and the damage to nearby entities. The method
     * returns whether that move succeeded.
     */
    private boolean teleport(double x, double y, double z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(x, y, z);

        while (pos.m_123342_() > this.m_9236_().m_141937_() && !this.m_9236_().m_8055_(pos).m_280555_()) {
            pos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = this.m_9236_().m_8055_(pos);
        boolean blocksMotion = blockstate.m_280555_();
        boolean inWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        if (blocksMotion && !inWater) {
            // The event receives the unscanned x, y and z. The scanned position is used only for
            // the solid-ground and water checks.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if (event.isCanceled()) {
                return false;
            } else {
                Vec3 vec3 = this.m_20182_();
                boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
                if (teleported) {
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        // Each of the 20 particles spawns 10 times its velocity behind the new
                        // position. Because the count passed is 0, the offsets act as motion, so
                        // the particles converge on the arrival point.
                        for (int i = 0; i < 20; i++) {
                            double d0 = this.f_19796_.m_188583_() * 0.02D;
                            double d1 = this.f_19796_.m_188583_() * 0.02D;
                            double d2 = this.f_19796_.m_188583_() * 0.02D;
                            double offset = 10D;
                            serverLevel.m_8767_(RVParticleTypes.END_POOF.get(), this.m_20185_() - d0 * offset, this.m_20187_() - d1 * offset, this.m_20189_() - d2 * offset, 0, d0, d1, d2, 1.0D);
                        }
                        serverLevel.m_8767_(new EndSplashParticleOption(4.0f, 2), this.m_20185_(), this.m_20186_() + 0.25D, this.m_20189_(), 1, 0.0f, 0.0f, 0.0f, 0.0f);
                    }

                    // Entities within 4 blocks of the new bounding box are hit only if MobUtil
                    // does not count them as allies and they are a Player or carry PRESSING_GAZE.
                    // The 80-tick HEAVINESS_OF_THE_END effect is applied only when the 4 damage
                    // lands.
                    for (LivingEntity entity : this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(4.0D))) {
                        if (!MobUtil.areAllies(entity, this) && (entity instanceof Player || entity.m_21023_(RVEffects.PRESSING_GAZE.get()))) {
                            if (entity.m_6469_(this.m_269291_().m_269104_(this, this), 4.0f)) {
                                entity.m_7292_(new MobEffectInstance(RVEffects.HEAVINESS_OF_THE_END.get(), 80));
                            }
                        }
                    }

                    // The game event uses the position saved before the move, and the first sound
                    // plays at the f_19854_ coordinates. The later sounds play from the new
                    // position.
                    this.m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
                    if (!this.m_20067_()) {
                        this.m_9236_().m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                        this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
                        this.m_5496_(RVSounds.END_SPLASH.get(), 2.0F, 1.0F);
                    }
                }

                return teleported;
            }
        } else {
            return false;
        }
    }


    /**
     * Vanilla endermen count as allies only when neither this mob nor the other one has an m_5647_
     * value. Every other entity is left to the parent rule.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        } else if (entity == this) {
            return true;
        } else if (entity instanceof EnderMan) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else {
            return super.m_7307_(entity);
        }
    }

    protected SoundEvent m_7515_() {
        // While creepy, the ambient sound switches to a different vanilla sound.
        return this.isCreepy() ? SoundEvents.f_11850_ : SoundEvents.f_11899_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11849_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11900_;
    }

    /**
     * Damage tagged with DamageTypeTags.f_268524_, or coming from a ThrownPotion, skips normal
     * harm. Instead the mob makes up to 64 teleport attempts and reports true on the first
     * success, even when no damage was dealt. Other damage goes to the parent. If the m_7639_
     * entity is not living, there is a 9-in-10 chance of a random teleport. If it is living, that
     * entity receives PRESSING_GAZE for 400 ticks.
     */
    public boolean m_6469_(DamageSource source, float value) {
        if (this.m_6673_(source)) {
            return false;
        } else {
            boolean hitByPotion = source.m_7640_() instanceof ThrownPotion;
            if (!source.m_269533_(DamageTypeTags.f_268524_) && !hitByPotion) {
                boolean flag = super.m_6469_(source, value);
                if (!this.m_9236_().m_5776_() && !(source.m_7639_() instanceof LivingEntity) && this.f_19796_.m_188503_(10) != 0) {
                    this.teleport();
                }

                if (source.m_7639_() instanceof LivingEntity living) {
                    living.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
                }

                return flag;
            } else {
                // Only the water-potion case can cause real damage in this branch, and it is
                // evaluated before the teleport loop.
                boolean hurtByWater = hitByPotion && this.hurtWithCleanWater(source, (ThrownPotion) source.m_7640_(), value);

                // On the client teleport() always returns false, so the loop runs all 64 times and
                // the result falls back to hurtByWater.
                for (int i = 0; i < 64; i++) {
                    if (this.teleport()) {
                        return true;
                    }
                }

                return hurtByWater;
            }
        }
    }

    /**
     * Counts as clean water only when the potion contents are Potions.f_43599_ and the item lists
     * no effects. In that case a living m_19749_ entity receives PRESSING_GAZE for 400 ticks. The
     * parent m_6469_ is called only for clean water, so the potion path never re-enters this
     * class's teleport logic.
     */
    private boolean hurtWithCleanWater(DamageSource source, ThrownPotion potion, float value) {
        ItemStack itemstack = potion.m_7846_();
        Potion contents = PotionUtils.m_43579_(itemstack);
        List<MobEffectInstance> list = PotionUtils.m_43547_(itemstack);
        boolean flag = contents == Potions.f_43599_ && list.isEmpty();
        if (flag && potion.m_19749_() instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400));
        }

        return flag && super.m_6469_(source, value);
    }

    public boolean isCreepy() {
        return this.f_19804_.m_135370_(DATA_CREEPY);
    }

    public boolean hasBeenStaredAt() {
        return this.f_19804_.m_135370_(DATA_STARED_AT);
    }

    /**
     * Set-only here; the flag is cleared only by m_6710_(null).
     */
    public void setBeingStaredAt() {
        this.f_19804_.m_135381_(DATA_STARED_AT, true);
    }

    /**
     * Switches the synced state to attack and arms a 0.5-second countdown. The server tick turns
     * that countdown back into idle.
     */
    public void m_6674_(InteractionHand pHand) {
        super.m_6674_(pHand);

        this.setAnimationState(ATTACK);

        this.attackTick = MathHelper.secondsToTicks(0.5F);
    }

    /**
     * Casting goal: the mob stands still for 20 ticks facing its target and drops a SpectralAnvil
     * above the target halfway through.
     */
    static class AnvilGoal extends Goal {

        public RoyalEnderman royal;
        public int blessTick;

        public AnvilGoal(RoyalEnderman royal) {
            this.royal = royal;
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // It needs a target, knightCool at 0, the target's m_142582_ check on this mob to
            // pass, and health at or below 85% of maximum. For example, with a maximum of 100, the
            // mob must have 85 or less.
            if (this.royal.m_5448_() == null || this.royal.knightCool > 0) return false;
            return this.royal.m_5448_().m_142582_(this.royal) && this.royal.m_21223_() <= this.royal.m_21233_() * 0.85F;
        }

        @Override
        public boolean m_8045_() {
            // The goal continues only while the cast countdown runs, so it lasts 20 ticks
            // regardless of whether the target stays valid.
            return this.blessTick > 0;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        /**
         * Starts the bless animation and cast sound, halts navigation and strafing, arms the
         * 20-tick countdown and turns toward the target.
         */
        @Override
        public void m_8056_() {
            super.m_8056_();
            this.royal.setAnimationState(BLESS);
            this.royal.m_5496_(RVSounds.ROYAL_ENDERMAN_CAST.get(), 1.0F, this.royal.m_6100_());
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0.0F, 0.0F);
            this.blessTick = 20;
            if (this.royal.m_5448_() != null) {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            this.blessTick--;
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0.0F, 0.0F);

            if (this.royal.m_5448_() != null) {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }

            // When the countdown reaches 10, the anvil is placed one block above the taller of
            // this mob and the target. For a target of height 1.8, that is at least 2.8 above the
            // target's feet. The check is skipped if the target was lost by then.
            if (this.royal.m_5448_() != null && this.blessTick == 10) {
                SpectralAnvil anvil = new SpectralAnvil(this.royal.m_9236_(), this.royal);
                float height = Math.max(this.royal.m_20206_(), this.royal.m_5448_().m_20206_());
                anvil.m_146884_(this.royal.m_5448_().m_20182_().m_82520_(0.0, height + 1.0f, 0.0));
                this.royal.m_9236_().m_7967_(anvil);
            }
        }

        /**
         * Also runs when the goal is interrupted: it clears the countdown, sets knightCool to 180
         * and returns the state to idle, so the anvil cannot be recast at once.
         */
        @Override
        public void m_8041_() {
            super.m_8041_();
            this.blessTick = 0;
            this.royal.knightCool = 180;
            this.royal.setAnimationState(IDLE);
        }
    }

    /**
     * Goal that freezes the mob while its player target is looking at it. It claims MOVE and JUMP,
     * so lower-priority movement goals are blocked while it runs.
     */
    static class EndermanFreezeWhenLookedAt extends Goal {
        private final RoyalEnderman enderman;
        @Nullable
        private LivingEntity target;

        public EndermanFreezeWhenLookedAt(RoyalEnderman royalEnderman) {
            this.enderman = royalEnderman;
            this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
        }


        /**
         * Caches the current target. It starts only for a Player within 16 blocks (squared
         * distance up to 256) who passes isLookingAtMe.
         */
        public boolean m_8036_() {
            this.target = this.enderman.m_5448_();
            if (!(this.target instanceof Player)) {
                return false;
            } else {
                double d0 = this.target.m_20280_(this.enderman);
                return !(d0 > 256.0D) && this.enderman.isLookingAtMe((Player) this.target);
            }
        }


        /**
         * Navigation is stopped only once, at the start. After that, holding MOVE keeps other
         * movement goals from running.
         */
        public void m_8056_() {
            this.enderman.m_21573_().m_26573_();
        }


        /**
         * Keeps the head aimed at the cached target's eye position on every tick.
         */
        public void m_8037_() {
            if (this.target != null) {
                this.enderman.m_21563_().m_24946_(this.target.m_20185_(), this.target.m_20188_(), this.target.m_20189_());
            }

        }
    }

    /**
     * Two-phase player targeting. First a staring player becomes pendingTarget and an aggro
     * countdown runs. Then the player is promoted to the goal's f_26050_ target, and the mob
     * teleports to keep distance or to close in.
     */
    static class EndermanLookForPlayerGoal extends NearestAttackableTargetGoal<Player> {
        private final RoyalEnderman enderman;
        @Nullable
        private Player pendingTarget;
        private int aggroTime;
        private int teleportTime;
        private final TargetingConditions startAggroTargetConditions;
        private final TargetingConditions continueAggroTargetConditions = TargetingConditions.m_148352_().m_148355_();
        private final Predicate<LivingEntity> isAngerInducing;

        public EndermanLookForPlayerGoal(RoyalEnderman royalEnderman, @Nullable Predicate<LivingEntity> predicate) {
            super(royalEnderman, Player.class, 10, false, false, predicate);
            this.enderman = royalEnderman;
            // The cast to Player holds because the goal searches only players. The check triggers
            // when the player is looking or m_21674_ accepts the entity, and never when m_20367_
            // is true.
            this.isAngerInducing = (entity) -> {
                return (royalEnderman.isLookingAtMe((Player) entity) || royalEnderman.m_21674_(entity)) && !royalEnderman.m_20367_(entity);
            };
            // Start conditions use the range from m_7623_ and add the anger-inducing test.
            // Continue conditions have no such test, so a promoted target is kept without being
            // stared at.
            this.startAggroTargetConditions = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_(this.isAngerInducing);
        }


        public boolean m_8036_() {
            // Finds the nearest player that matches the start conditions. A null result means the
            // goal does not start.
            this.pendingTarget = this.enderman.m_9236_().m_45946_(this.startAggroTargetConditions, this.enderman);
            return this.pendingTarget != null;
        }


        /**
         * The delay comes from m_183277_(5). Marking the mob as stared at here lets the client
         * play the stare sound once DATA_CREEPY turns on after promotion.
         */
        public void m_8056_() {
            this.aggroTime = this.m_183277_(5);
            this.teleportTime = 0;
            this.enderman.setBeingStaredAt();
        }


        public void m_8041_() {
            this.pendingTarget = null;
            super.m_8041_();
        }


        /**
         * While a target is pending, the goal continues only as long as the player keeps provoking
         * it, and the mob keeps looking at that player. After promotion, m_20367_ ends the goal;
         * otherwise the continue conditions, and finally the parent check, decide.
         */
        public boolean m_8045_() {
            if (this.pendingTarget != null) {
                if (!this.isAngerInducing.test(this.pendingTarget)) {
                    return false;
                } else {
                    this.enderman.m_21391_(this.pendingTarget, 10.0F, 10.0F);
                    return true;
                }
            } else if (this.f_26050_ != null) {
                if (this.enderman.m_20367_(this.f_26050_)) {
                    return false;
                } else if (this.continueAggroTargetConditions.m_26885_(this.enderman, this.f_26050_)) {
                    return true;
                }
            }

            return super.m_8045_();
        }


        public void m_8037_() {
            // If the mob has lost its target elsewhere, the goal's own target is cleared too.
            if (this.enderman.m_5448_() == null) {
                super.m_26070_(null);
            }

            if (this.pendingTarget != null) {
                // On the tick the countdown reaches 0, the pending player becomes f_26050_. The
                // parent start is called only after this assignment, so it acts on the promoted
                // player.
                if (--this.aggroTime <= 0) {
                    this.f_26050_ = this.pendingTarget;
                    this.pendingTarget = null;
                    super.m_8056_();
                }
            } else {
                // Skipped while m_20159_ is true. A player who keeps looking refreshes
                // PRESSING_GAZE for 400 ticks and resets the approach timer; if within 4 blocks
                // (squared distance 16), the mob teleports away. Otherwise, once the player is 8
                // or more blocks away or fails this mob's m_142582_ check, the mob tries
                // teleportTowards after m_183277_(30) ticks.
                if (this.f_26050_ != null && !this.enderman.m_20159_()) {
                    if (this.enderman.isLookingAtMe((Player) this.f_26050_)) {
                        if (this.f_26050_.m_20280_(this.enderman) < 16.0D) {
                            this.enderman.teleport();
                        }

                        this.teleportTime = 0;
                        this.f_26050_.m_7292_(new MobEffectInstance(RVEffects.PRESSING_GAZE.get(), 400, 0));
                    } else if (this.f_26050_.m_20270_(this.enderman) >= 8.0D || !this.enderman.m_142582_(this.f_26050_)) {
                        // The post-increment counts every waiting tick. The timer resets only when
                        // the teleport succeeds, so a failed attempt is retried on the next tick.
                        if (this.teleportTime++ >= this.m_183277_(30) && this.enderman.teleportTowards(this.f_26050_)) {
                            this.teleportTime = 0;
                        }
                    }
                }

                // The parent tick runs only after promotion, never while a target is still
                // pending.
                super.m_8037_();
            }

        }
    }
}
