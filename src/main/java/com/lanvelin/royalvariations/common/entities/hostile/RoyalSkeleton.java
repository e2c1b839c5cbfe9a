/*
 * A royal skeleton mob that shoots marking arrows, throws a net at close attackers and
 * periodically enchants the bows of nearby skeletons. A synced integer picks one of four pose
 * animations. The server writes it as the bow goal starts, fires and stops, and as countdowns in
 * the tick loop expire. The client reacts to each change by restarting the matching
 * AnimationState. Being hit by a close living attacker launches the mob away and throws a
 * NetEntity, with netCool limiting how often this happens.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.entities.projectile.NetEntity;
import com.lanvelin.royalvariations.common.entities.projectile.RoyalArrow;
import com.lanvelin.royalvariations.utils.MathHelper;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

public class RoyalSkeleton extends RoyalMonster implements RangedAttackMob {
    /**
     * Synced pose id: 0 idle, 1 prepare, 2 aggression, 3 stand down, as mapped by
     * getAnimationState. It is registered with 0 in m_8097_, so a new mob starts idle on both
     * sides.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE =
            SynchedEntityData.m_135353_(RoyalSkeleton.class, EntityDataSerializers.f_135028_);

    /**
     * Keys accepted by setAnimationState(String) and isCurrentAnimation. Any other string maps to
     * 0, the same as IDLE.
     */
    public static String IDLE = "idle";
    public static String PREPARE = "prepare";
    public static String AGGRESSION = "aggression";
    public static String STAND_DOWN = "stand_down";
    /**
     * Used only on the client: isWalking remembers the last walking check, and toIdleTick counts a
     * half-second transition after walking stops.
     */
    private boolean isWalking;
    private int toIdleTick;
    /**
     * Countdowns run on the server. m_6504_ and the bow goal write them, and m_8119_ decrements
     * them and switches the pose when they reach zero.
     */
    public int toAggroTick;
    public int standDownTick;
    /**
     * Ticks until the net counter may fire again. It is set to 220 after each net and counted down
     * in the server branch of m_8119_.
     */
    private int netCool;
    /**
     * Only prepare, aggression and stand down follow the synced value. The client tick drives
     * idle, toIdle and crown directly.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState toIdleAnimationState = new AnimationState();
    public AnimationState aggressionAnimationState = new AnimationState();
    public AnimationState prepareAnimationState = new AnimationState();
    public AnimationState standDownAnimationState = new AnimationState();
    public AnimationState crownAnimationState = new AnimationState();

    public RoyalSkeleton(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    protected void m_8099_() {
        // Knighting runs at priority 1, ahead of the bow attack at 4. Both goals claim MOVE and
        // LOOK, so a knighting round can interrupt shooting.
        this.f_21345_.m_25352_(1, new RoyalSkeleton.KnightingGoal(this));
        this.f_21345_.m_25352_(2, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(3, new FleeSunGoal(this, 1.0D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Wolf.class, 6.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(4, new RoyalSkeleton.RoyalBowAttackGoal<>(this, 1.25D, 50, 20.0F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        // The second selector picks targets: retaliation first, then players, then iron golems and
        // turtles. The turtle goal checks every 10 ticks and filters with Turtle.f_30122_.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(3,
                new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster base set and overrides five attributes with the values chained
        // below.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 45D)
                .m_22268_(Attributes.f_22277_, 20D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 6.0F)
                .m_22268_(Attributes.f_22284_, 12.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ANIM_STATE, 0);
    }

    public void setAnimationState(String input) {
        // Unknown strings become 0. Writing the synced value reaches clients, which react in
        // m_7350_.
        this.setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id) {
        f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Objects.equals tolerates null, so a null name falls through to 0, like any unmatched name.
     * For example, "stand_down" returns 3.
     */
    public int getAnimationState(String animation) {
        if (Objects.equals(animation, IDLE))
            return 0;
        if (Objects.equals(animation, PREPARE))
            return 1;
        if (Objects.equals(animation, AGGRESSION))
            return 2;
        if (Objects.equals(animation, STAND_DOWN))
            return 3;
        return 0;
    }

    /**
     * Stops only the three states in getAnimations. Idle, toIdle and crown are left to the client
     * tick.
     */
    public void stopAllAnimation() {
        for (var state : getAnimations())
            state.m_216973_();
    }

    public int getCurrentAnimation() {
        return this.f_19804_.m_135370_(ANIM_STATE);
    }

    /**
     * On the client, each change of ANIM_STATE stops the three pose states and then starts the one
     * matching the new id. Id 0 only stops them. An id outside 0 to 3 leaves whatever is running
     * untouched. The key is always passed on to super afterwards.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key)) {
            if (this.m_9236_().f_46443_) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0:
                        stopAllAnimation();
                        break;
                    case 1:
                        stopAllAnimation();
                        this.prepareAnimationState.m_216982_(this.f_19797_);
                        break;
                    case 2:
                        stopAllAnimation();
                        this.aggressionAnimationState.m_216982_(this.f_19797_);
                        break;
                    case 3:
                        stopAllAnimation();
                        this.standDownAnimationState.m_216982_(this.f_19797_);
                        break;
                }
            }
        }
        super.m_7350_(key);
    }

    public List<AnimationState> getAnimations() {
        // A new list is built on every call, so callers may not rely on keeping a shared instance.
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(prepareAnimationState);
        animationStates.add(aggressionAnimationState);
        animationStates.add(standDownAnimationState);
        return animationStates;
    }

    public boolean isCurrentAnimation(String animation) {
        // Since unmatched names map to 0, an unknown name tests true exactly when the mob is idle.
        return this.getCurrentAnimation() == this.getAnimationState(animation);
    }

    public boolean m_7307_(Entity entityIn) {
        // Null is never an ally and the mob itself always is. Another AbstractSkeleton counts only
        // when both it and this mob return null from m_5647_. Every other entity is decided by
        // super.
        if (entityIn == null) {
            return false;
        } else if (entityIn == this) {
            return true;
        } else if (entityIn instanceof AbstractSkeleton) {
            return this.m_5647_() == null && entityIn.m_5647_() == null;
        } else {
            return super.m_7307_(entityIn);
        }
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12423_;
    }

    protected SoundEvent m_7975_(DamageSource dmgSource) {
        return SoundEvents.f_12381_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12424_;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12383_;
    }

    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // Every step plays the sound from getStepSound at volume 0.15 and pitch 1.
        this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public boolean m_6469_(DamageSource damageSource, float damage) {
        // The counter needs an expired netCool and a LivingEntity from m_7639_. The attacker must
        // also be within 6 blocks, not allied per MobUtil, and pass EntitySelector.f_20406_.
        if (netCool <= 0 && damageSource.m_7639_() instanceof LivingEntity attacker) {
            if (attacker.m_20270_(this) <= 6.0f && !MobUtil.areAllies(this, attacker) && EntitySelector.f_20406_.test(attacker)) {
                MobUtil.instaLook(this, attacker);
                // Launch velocity away from the attacker. For example, with the attacker 3 blocks
                // east on the same ground, deltaX = -3, deltaY = -1.5 and distance = 3.354. That
                // gives x = -1.789, y = 0.268 + 0.2 = 0.468 and z = 0, so the mob jumps west.
                double power = 10.D;
                double deltaX = this.m_20185_() - attacker.m_20185_();
                double deltaY = (this.m_20186_()) - (attacker.m_20186_() + 1.5D);
                double deltaZ = this.m_20189_() - attacker.m_20189_();
                double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
                double x = (deltaX / distance * power) * (0.2D);
                double y = -(deltaY / distance * power) * (0.06D);
                // A positive lift gets 0.2 added, while zero or downward lift is replaced by 0.2,
                // so the jump always rises by at least 0.2.
                y = y > 0 ? (y + 0.2D) : 0.2D;
                double z = (deltaZ / distance * power) * (0.2D);
                this.m_5496_(SoundEvents.f_12316_, 2.0F, 0.75F);
                this.m_20334_(x, y, z);
                poof(this);
                // The net is given this mob and the attacker, with a 50-tick lifespan and its own
                // sound. The second poof marks m_5448_, which may differ from the attacker or be
                // null; poof skips null.
                var net = new NetEntity(this.m_9236_(), this, attacker);
                net.setLifeSpan(50);
                net.m_216990_(SoundEvents.f_12087_);
                poof(this.m_5448_());
                this.m_9236_().m_7967_(net);
                // 20 * 11 = 220 ticks before another net can be thrown.
                netCool = 20 * 11;
            }
        }
        // Damage is always forwarded, so the counter never cancels the hit.
        return super.m_6469_(damageSource, damage);
    }

    /**
     * Runs only on a ServerLevel and ignores null. Each of 20 particles takes three random values
     * scaled by 0.02. They are subtracted, times 10, from the entity's position and also passed as
     * the last three spread values with count 0.
     */
    public void poof(Entity entity) {
        if (entity != null) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                for (int i = 0; i < 20; ++i) {
                    double d0 = this.f_19796_.m_188583_() * 0.02D;
                    double d1 = this.f_19796_.m_188583_() * 0.02D;
                    double d2 = this.f_19796_.m_188583_() * 0.02D;
                    double mul = 10.0D;
                    serverLevel.m_8767_(ParticleTypes.f_123759_, entity.m_20185_() - d0 * mul, entity.m_20187_() - d1 * mul,
                            entity.m_20189_() - d2 * mul, 0, d0, d1, d2, 1);
                }
            }
        }
    }

    protected boolean isSunSensitive() {
        return true;
    }

    public void m_8119_() {
        // The client branch drives walking-dependent idle poses, and the server branch runs the
        // countdowns that move the synced pose along.
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // When the check on f_267362_ turns false after being true, a half-second toIdle
            // window starts.
            if (!f_267362_.m_267780_()) {
                if (isWalking) {
                    this.isWalking = false;
                    this.toIdleTick = MathHelper.secondsToTicks(0.5f);
                }
            } else {
                this.isWalking = true;
            }
            if (toIdleTick > 0)
                toIdleTick--;

            // Idle poses show only when not moving and the synced pose is 0. toIdle plays during
            // the countdown and idle plays after it.
            boolean showIdle = !this.f_267362_.m_267780_() && this.isCurrentAnimation(IDLE);
            this.toIdleAnimationState.m_246184_(this.toIdleTick > 0 && showIdle, this.f_19797_);
            this.idleAnimationState.m_246184_(this.toIdleTick <= 0 && showIdle, this.f_19797_);
            // The crown state is started on every client tick, independent of the synced pose.
            this.crownAnimationState.m_216982_(this.f_19797_);
        } else {
            // The decrement and the switch are exclusive branches. AGGRESSION is set only on a
            // tick where toAggroTick is already 0 and m_5912_ holds.
            if (toAggroTick > 0)
                toAggroTick--;
            else if (m_5912_())
                setAnimationState(AGGRESSION);

            // After the stand-down countdown, the pose returns to IDLE only if it is still
            // STAND_DOWN. A pose set in the meantime is kept.
            if (standDownTick > 0)
                standDownTick--;
            else if (isCurrentAnimation(STAND_DOWN))
                setAnimationState(IDLE);

            if (this.netCool > 0)
                netCool--;
        }
    }

    public void m_6504_(LivingEntity target, float p_33320_) {

        // Each shot spawns a marking RoyalArrow, restarts the prepare countdown and sets PREPARE.
        RoyalArrow royalArrow = new RoyalArrow(this.m_9236_(), this);
        royalArrow.setMarking(true);
        double d0 = target.m_20185_() - this.m_20185_();
        // Aims at one third of the target's height. The horizontal distance times 0.2 is added
        // upward, so a target 10 blocks away gets 2 extra.
        double d1 = target.m_20227_(0.3333333333333333D) - royalArrow.m_20186_();
        double d2 = target.m_20189_() - this.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        // Speed 1.6. The spread is 14 minus four times m_46791_().m_19028_(); for example, a value
        // of 3 gives a spread of 2.
        royalArrow.m_6686_(d0, d1 + d3 * (double) 0.2F, d2, 1.6F, (float) (14 - this.m_9236_().m_46791_().m_19028_() * 4));
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(royalArrow);
        // Because PREPARE blocks firing in the bow goal, the gap between shots is at least this
        // 2.5 seconds, even when attackIntervalMin is shorter.
        this.toAggroTick = MathHelper.secondsToTicks(2.5f);
        setAnimationState(PREPARE);
    }

    public boolean m_5886_(ProjectileWeaponItem p_33283_) {
        return true;
    }

    protected float m_6431_(Pose p_219071_, EntityDimensions p_219072_) {
        return 1.74F;
    }

    public double m_6049_() {
        return -0.6D;
    }

    /**
     * Chases the target until it is in range and has been seen long enough, then strafes while
     * facing it and fires on a timer.
     */
    public static class RoyalBowAttackGoal<T extends RoyalSkeleton> extends Goal {
        private final T mob;
        private final double speedModifier;
        private int attackIntervalMin;
        private final float attackRadiusSqr;
        /**
         * attackTime starts at -1 and counts ticks with sight. seeTime is positive while seeing
         * and negative while not. strafingTime is -1 when not strafing.
         */
        private int attackTime = -1;
        private int seeTime;
        private boolean strafingClockwise;
        private boolean strafingBackwards;
        private int strafingTime = -1;

        public RoyalBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.attackIntervalMin = attackIntervalMin;
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            return this.mob.m_5448_() != null;
        }

        public boolean m_8045_() {
            // Keeps running after the target is lost while m_21573_().m_26571_() is false.
            return this.m_8036_() || !this.mob.m_21573_().m_26571_();
        }

        public void m_8056_() {
            super.m_8056_();
            // Entering combat sets PREPARE with a 2.5-second countdown, so the pose reaches
            // AGGRESSION before the first shot.
            this.mob.m_21561_(true);
            this.mob.toAggroTick = MathHelper.secondsToTicks(2.5f);
            this.mob.setAnimationState(PREPARE);
        }

        public void m_8041_() {
            super.m_8041_();
            // Leaving combat resets seeTime and attackTime to 0 and plays STAND_DOWN for 2 seconds
            // before the tick loop returns to IDLE.
            this.mob.m_21561_(false);
            this.seeTime = 0;
            this.attackTime = 0;
            this.mob.standDownTick = MathHelper.secondsToTicks(2);
            this.mob.setAnimationState(STAND_DOWN);
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            LivingEntity target = this.mob.m_5448_();
            if(target != null) {
                double distanceSqr = this.mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                boolean canSee = this.mob.m_21574_().m_148306_(target);
                boolean wasSeeing = this.seeTime > 0;
                // A change between seeing and not seeing resets the counter, so its sign always
                // matches the current sight.
                if(canSee != wasSeeing)
                    this.seeTime = 0;

                if(canSee)
                    ++this.seeTime;
                else
                    --this.seeTime;

                // Strafing starts only within the radius (20, so 400 squared) after 20 ticks of
                // sight. Otherwise the mob paths toward the target and strafing resets.
                if(!(distanceSqr > (double)this.attackRadiusSqr) && this.seeTime >= 20) {
                    this.mob.m_21573_().m_26573_();
                    ++this.strafingTime;
                }else {
                    this.mob.m_21573_().m_5624_(target, this.speedModifier);
                    this.strafingTime = -1;
                }

                // Every 20 strafing ticks, each direction has a 30% chance to flip.
                if(this.strafingTime >= 20) {
                    if((double)this.mob.m_217043_().m_188501_() < 0.3D)
                        this.strafingClockwise = !this.strafingClockwise;

                    if((double)this.mob.m_217043_().m_188501_() < 0.3D)
                        this.strafingBackwards = !this.strafingBackwards;

                    this.strafingTime = 0;
                }

                if(this.strafingTime > -1) {
                    // Past 300 squared (about 17.3 blocks) the mob strafes forward, and under 100
                    // squared (10 blocks) it strafes back.
                    if(distanceSqr > (double)(this.attackRadiusSqr * 0.75F)) {
                        this.strafingBackwards = false;
                    } else if(distanceSqr < (double)(this.attackRadiusSqr * 0.25F)) {
                        this.strafingBackwards = true;
                    }

                    this.mob.m_21566_().m_24988_(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                    // A mob vehicle is turned toward the target along with the rider.
                    Entity vehicle = this.mob.m_275832_();
                    if(vehicle instanceof Mob mobVehicle) {
                        mobVehicle.m_21391_(target, 30.0F, 30.0F);
                    }
                    this.mob.m_21391_(target, 30.0F, 30.0F);
                }else {
                    this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                }

                // The timer advances only while the target is seen. A shot needs 50 ticks and a
                // pose other than PREPARE, and then the timer restarts from 0.
                if(canSee) {
                    ++this.attackTime;
                    if(this.attackTime >= this.attackIntervalMin && !this.mob.isCurrentAnimation(PREPARE)) {
                        this.mob.m_6504_(target, 1.0F);
                        this.attackTime = 0;
                    }
                }
            }
        }
    }

    /**
     * A short halt that flashes and then enchants nearby skeletons' bows. After it ends,
     * knightCool must drop to 0 or below before it runs again.
     */
    static class KnightingGoal extends Goal {
        /**
         * Ticks of flash set on each skeleton. blessTick starts one higher, so the blessing lands
         * once this many ticks have passed.
         */
        public static int FLASH_TIME = 5;
        public RoyalSkeleton royal;
        public List<AbstractSkeleton> list = new ArrayList<>();
        public int blessTick;

        public KnightingGoal(RoyalSkeleton king) {
            this.royal = king;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Flag.MOVE));
        }

        public boolean m_8036_() {
            if(royal.m_5448_() != null && royal.knightCool <= 0) {
                // Scans a box grown by 14 blocks around the royal, and only when the royal has a
                // target and knightCool is at or below 0.
                List<AbstractSkeleton> list = royal.m_9236_().m_45976_(AbstractSkeleton.class,
                        royal.m_20191_().m_82400_(14.0D));
                // The filter drops any skeleton that cannot see the royal, holds an enchanted item
                // or no bow, or is allied with the target.
                list.removeIf(skeleton -> !skeleton.m_142582_(royal) || skeleton.m_21205_().m_41793_() ||
                        !skeleton.m_21205_().m_204117_(Tags.Items.TOOLS_BOWS)
                        || MobUtil.areAllies(skeleton, royal.m_5448_()));
                // The filtered list is kept for m_8056_ and m_8037_ and cleared in m_8041_.
                this.list = list;
                return !this.list.isEmpty();
            }
            return false;
        }

        public boolean m_8045_() {
            return this.blessTick > 0;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8056_() {
            super.m_8056_();
            // Path and strafe are halted on start and again each tick, so the royal stands still
            // while facing its target.
            royal.m_21573_().m_26573_();
            royal.m_21566_().m_24988_(0.F, 0.F);
            blessTick = FLASH_TIME + 1;
            if(royal.m_5448_() != null) {
                royal.m_21563_().m_24960_(royal.m_5448_(), 100.0F, 100.0F);
                royal.m_21391_(royal.m_5448_(), 100.0F, 100.0F);
            }
            if(!list.isEmpty()) {
                for(AbstractSkeleton skeleton : this.list) {
                    // Repeats the bow and enchanted checks, so only still-qualifying skeletons
                    // flash.
                    if(skeleton.m_21205_().m_204117_(Tags.Items.TOOLS_BOWS) && !skeleton.m_21205_().m_41793_())
                        RVCapHelper.setFlashTick(skeleton, FLASH_TIME);
                }
            }
        }

        public void m_8037_() {
            super.m_8037_();
            blessTick--;
            royal.m_21573_().m_26573_();
            royal.m_21566_().m_24988_(0.F, 0.F);
            if(royal.m_5448_() != null) {
                royal.m_21563_().m_24960_(royal.m_5448_(), 100.0F, 100.0F);
                royal.m_21391_(royal.m_5448_(), 100.0F, 100.0F);
            }
            // blessTick counts from 6 down to 1 over five ticks, and the blessing runs only on
            // that tick. On the next tick it reaches 0, m_8045_ fails and the goal stops.
            if(blessTick == 1 && !list.isEmpty()) {
                for(AbstractSkeleton skeleton : this.list) {
                    if(royal.m_9236_() instanceof ServerLevel serverLevel) {
                        if(skeleton.m_21205_().m_204117_(Tags.Items.TOOLS_BOWS) && !skeleton.m_21205_().m_41793_()) {
                            // Adds the enchantment at level 2. The filter in m_8036_ then skips
                            // this skeleton in later rounds.
                            skeleton.m_21205_().m_41663_(Enchantments.f_44988_, 2);
                            serverLevel.m_8767_(RVParticleTypes.SPARKLE.get(),
                                    skeleton.m_20185_(),
                                    skeleton.m_20186_() + skeleton.m_20206_(),
                                    skeleton.m_20189_(),
                                    serverLevel.m_213780_().m_216332_(5, 6),
                                    0.2d, 0.3d, 0.2d, 0.1D);
                            // The sound is played once through the skeleton and once through the
                            // level, with a null player.
                            skeleton.m_5496_(SoundEvents.f_144051_, 0.9f, 1.F);
                            serverLevel.m_6263_(null, skeleton.m_20185_(), skeleton.m_20186_(), skeleton.m_20189_(),
                                    SoundEvents.f_144051_, SoundSource.HOSTILE, 0.9f, 1.F);
                            // The random bound is drawn again at every check of the loop
                            // condition, so the particle count is not fixed in advance.
                            for (int i = 0; i <= serverLevel.m_213780_().m_188503_(10) + 10; i++)
                                serverLevel.m_8767_(RVParticleTypes.HOLY.get(),
                                        skeleton.m_20208_(1.5d), skeleton.m_20187_(), skeleton.m_20262_(1.5d),
                                        0, 0d, 1d, 0d, 1d);
                        }
                        // Every listed skeleton on a server level is pointed at the royal's
                        // target, even one whose held item failed the recheck.
                        skeleton.m_6710_(royal.m_5448_());
                    }
                }
            }
        }

        public void m_8041_() {
            super.m_8041_();
            blessTick = 0;
            // Sets a 300-tick cooldown, which m_8036_ requires to fall to 0 or below before the
            // next round.
            royal.knightCool = 20 * 15;
            list.clear();
        }
    }
}
