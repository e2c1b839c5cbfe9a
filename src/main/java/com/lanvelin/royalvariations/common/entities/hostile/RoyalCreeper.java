/*
 * Defines a royal creeper that swells toward a nearby target and explodes, and that also "knights"
 * hostile mobs near its target by giving them a time-bomb effect. Each tick, the server decides
 * the swell direction through RoyalSwellGoal, and the swell counter climbs until it reaches
 * maxSwell and triggers explodeCreeper. The synced ANIM_STATE value carries server decisions
 * (bless, detonate, idle) to clients, which start the matching AnimationState in the data-update
 * hook. KnightingGoal and the inherited knightCool counter share a cooldown: the goal sets it when
 * it stops, and RoyalMonster counts it down on the server.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.utils.CustomExplosion;
import com.lanvelin.royalvariations.utils.MathHelper;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class RoyalCreeper extends RoyalMonster implements PowerableMob
{
    /**
     * Synced animation id: 0 is idle, 1 is bless and 2 is detonate, as mapped by
     * getAnimationState(String).
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RoyalCreeper.class, EntityDataSerializers.f_135028_);

    /**
     * Swell direction: positive makes the swell counter rise each tick, and -1 (the default) makes
     * it fall toward zero.
     */
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(RoyalCreeper.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_IS_POWERED = SynchedEntityData.m_135353_(RoyalCreeper.class, EntityDataSerializers.f_135035_);
    /**
     * Once set, the tick forces the swell direction to 1, so an ignited creeper always runs its
     * fuse to the end.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_IGNITED = SynchedEntityData.m_135353_(RoyalCreeper.class, EntityDataSerializers.f_135035_);
    private static final UUID DETONATE_SPEED_MODIFIER_UUID = UUID.fromString("d6f81dab-e48d-4eab-bcba-23a27b7e392b");
    /**
     * MULTIPLY_TOTAL with -0.4 multiplies the final speed by 0.6, so a base speed of 0.23 becomes
     * about 0.138 while detonating.
     */
    private static final AttributeModifier DETONATE_SPEED_MODIFIER = new AttributeModifier(DETONATE_SPEED_MODIFIER_UUID, "Detonate Slow", -0.4D, AttributeModifier.Operation.MULTIPLY_TOTAL);

    public static String IDLE = "idle";
    public static String BLESS = "bless";
    public static String DETONATE = "detonate";

    private boolean isWalking;
    private int toIdleTick;

    /**
     * The previous tick's swell is kept so getSwelling can interpolate between ticks.
     */
    private int oldSwell;
    private int swell;
    /**
     * Fuse length in ticks: a rising swell reaches 45 and explodes after 45 ticks. It is saved and
     * loaded under the "Fuse" key.
     */
    private int maxSwell = 45;

    /**
     * Counts skulls already dropped, so canDropMobsSkull allows at most one while powered.
     */
    private int droppedSkulls;

    /**
     * These states are driven only on the client: idle, to-idle, blink and crown from the tick,
     * and bless and detonate from synced-data updates.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState toIdleAnimationState = new AnimationState();
    public AnimationState blessAnimationState = new AnimationState();
    public AnimationState detonateAnimationState = new AnimationState();
    public AnimationState blinkAnimationState = new AnimationState();
    public AnimationState crownAnimationState = new AnimationState();

    public RoyalCreeper(EntityType<? extends Monster> type, Level level)
    {
        super(type, level);
    }

    /**
     * FloatGoal and KnightingGoal share the top priority, so the swell goal at 2 and the melee
     * goal at 4 only run when the higher goals allow it. The swell goal declares no flags, so it
     * runs alongside movement goals.
     */
    protected void m_8099_()
    {
        super.m_8099_();

        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new KnightingGoal(this));
        this.f_21345_.m_25352_(2, new RoyalSwellGoal(this));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Ocelot.class, 6.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, Cat.class, 6.0F, 1.0D, 1.2D));
        this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.1D, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        // Starts from the base monster attributes and overrides five of them, including 35 max
        // health and a 0.23 base movement speed that the detonate modifier later scales.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 35D)
                .m_22268_(Attributes.f_22277_, 16D)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22278_, 0.2D)
                .m_22268_(Attributes.f_22284_, 9D);
    }
    /**
     * Registers all four synced values before any get or set, with defaults of idle animation,
     * shrinking swell, unpowered and not ignited.
     */
    protected void m_8097_()
    {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
        this.f_19804_.m_135372_(DATA_SWELL_DIR, -1);
        this.f_19804_.m_135372_(DATA_IS_POWERED, false);
        this.f_19804_.m_135372_(DATA_IS_IGNITED, false);
    }

    /**
     * "powered" is only written when true, and reading a missing boolean key gives false, so an
     * unpowered creeper round-trips correctly.
     */
    public void m_7380_(CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        if (this.f_19804_.m_135370_(DATA_IS_POWERED))
        {
            compoundTag.m_128379_("powered", true);
        }

        compoundTag.m_128376_("Fuse", (short)this.maxSwell);
        compoundTag.m_128379_("ignited", this.isIgnited());

    }

    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        this.f_19804_.m_135381_(DATA_IS_POWERED, compoundTag.m_128471_("powered"));

        // Type id 99 matches any numeric tag, so a Fuse stored as short or int is accepted.
        // Without the key, maxSwell keeps its default of 45.
        if (compoundTag.m_128425_("Fuse", 99))
        {
            this.maxSwell = compoundTag.m_128448_("Fuse");
        }

        // Ignition is restored through the synced flag, so the fuse restarts swelling on the next
        // tick after loading.
        if (compoundTag.m_128471_("ignited"))
        {
            this.ignite();
        }

    }

    public void setAnimationState(String input)
    {
        setAnimationState(this.getAnimationState(input));
    }

    public void setAnimationState(int id)
    {
        this.f_19804_.m_135381_(ANIM_STATE, id);
    }

    /**
     * Unknown names, and null, fall back to 0, which is idle.
     */
    public int getAnimationState(String animation)
    {
        if (Objects.equals(animation, IDLE)) return 0;
        if (Objects.equals(animation, BLESS)) return 1;
        if (Objects.equals(animation, DETONATE)) return 2;
        return 0;
    }

    /**
     * Stops only the states returned by getAnimations, namely bless and detonate. Idle, to-idle,
     * blink and crown are left running because the client tick manages them.
     */
    public void stopAllAnimation()
    {
        for (AnimationState state : this.getAnimations())
        {
            state.m_216973_();
        }
    }

    public int getCurrentAnimation()
    {
        return this.f_19804_.m_135370_(ANIM_STATE);
    }

    /**
     * Runs when a synced value changes. On the client, a new ANIM_STATE first stops the other
     * one-shot animations and then starts the matching one at the current tick count. For id 0 the
     * animations are only stopped, and the idle loop resumes from the tick.
     */
    public void m_7350_(EntityDataAccessor<?> accessor)
    {
        if (ANIM_STATE.equals(accessor))
        {
            if (this.m_9236_().f_46443_)
            {
                switch (this.f_19804_.m_135370_(ANIM_STATE))
                {
                    case 0 -> this.stopAllAnimation();
                    case 1 ->
                    {
                        this.stopAllAnimation();
                        this.blessAnimationState.m_216982_(this.f_19797_);
                    }
                    case 2 ->
                    {
                        this.stopAllAnimation();
                        this.detonateAnimationState.m_216982_(this.f_19797_);
                    }
                }
            }
        }
        super.m_7350_(accessor);
    }

    /**
     * A new list is built on each call, so callers may change it without affecting the entity.
     */
    public List<AnimationState> getAnimations()
    {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.blessAnimationState);
        animationStates.add(this.detonateAnimationState);

        return animationStates;
    }

    public boolean isCurrentAnimation(String animation)
    {
        return this.getCurrentAnimation() == this.getAnimationState(animation);
    }

    /**
     * Counts as allied with itself, and with any vanilla Creeper only when neither has a team. All
     * other entities fall back to the parent rule.
     */
    public boolean m_7307_(Entity entity)
    {
        if (entity == null) return false;
        else if (entity == this)
        {
            return true;
        } else if (entity instanceof Creeper)
        {
            return this.m_5647_() == null && entity.m_5647_() == null;
        } else
        {
            return super.m_7307_(entity);
        }
    }

    protected SoundEvent m_7975_(DamageSource damageSource)
    {
        return SoundEvents.f_11836_;
    }

    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_11835_;
    }

    /**
     * Without a target the creeper tolerates a 3-block drop. With one, health adds to it, so at
     * the full 35 health it will take a 37-block fall to reach its target.
     */
    public int m_6056_()
    {
        return this.m_5448_() == null ? 3 : 3 + (int)(this.m_21223_() - 1.0F);
    }

    /**
     * A fall adds 1.5 swell per block fallen, capped at maxSwell - 5 so that landing alone never
     * sets it off. For example, a 20-block fall adds 30, reaching 30 of 45.
     */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source)
    {
        boolean flag = super.m_142535_(fallDistance, multiplier, source);
        this.swell += (int)(fallDistance * 1.5F);
        if (this.swell > this.maxSwell - 5)
        {
            this.swell = this.maxSwell - 5;
        }

        return flag;
    }

    /**
     * A goat is ignored rather than cleared: passing one leaves the previous target in place.
     */
    @Override
    public void m_6710_(@Nullable LivingEntity target)
    {
        if (!(target instanceof Goat))
        {
            super.m_6710_(target);
        }
    }

    /**
     * Reports a landed hit without calling the parent, so the parent's melee damage code is not
     * run.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        return true;
    }

    /**
     * Swell logic runs on both sides before the parent tick, so the server and client each advance
     * their own swell counter from the synced direction.
     */
    @Override
    public void m_8119_()
    {
        if (this.m_6084_())
        {
            this.oldSwell = this.swell;
            if (this.isIgnited())
            {
                this.setSwellDir(1);
            }

            int swellDir = this.getSwellDir();
            // The priming sound and game event fire only on the tick a rising fuse starts from
            // zero.
            if (swellDir > 0 && this.swell == 0)
            {
                this.m_5496_(SoundEvents.f_11837_, 1.0F, 0.5F);
                this.m_146850_(GameEvent.f_157776_);
            }

            // The counter is clamped to 0..maxSwell. Reaching the top triggers the explosion on
            // this same tick.
            this.swell += swellDir;
            if (this.swell < 0)
            {
                this.swell = 0;
            }

            if (this.swell >= this.maxSwell)
            {
                this.swell = this.maxSwell;
                this.explodeCreeper();
            }
        }

        super.m_8119_();
        // Client only: the step from walking to standing plays a short to-idle animation before
        // the looping idle, and only while the synced state is idle.
        if (this.m_9236_().f_46443_)
        {
            // On the tick walking stops, toIdleTick is loaded with half a second of ticks and then
            // counts down to zero.
            if (!this.f_267362_.m_267780_())
            {
                if (this.isWalking)
                {
                    this.isWalking = false;
                    this.toIdleTick = MathHelper.secondsToTicks(0.5F);
                }
            } else
            {
                this.isWalking = true;
            }

            if (this.toIdleTick > 0) this.toIdleTick -= 1;

            boolean flag = !this.f_267362_.m_267780_() && this.isCurrentAnimation(IDLE);

            this.toIdleAnimationState.m_246184_((this.toIdleTick > 0) && flag, this.f_19797_);
            this.idleAnimationState.m_246184_((this.toIdleTick <= 0) && flag, this.f_19797_);

            // Calling start-if-stopped every tick keeps blink and crown running permanently
            // without restarting them.
            this.blinkAnimationState.m_216982_(this.f_19797_);
            this.crownAnimationState.m_216982_(this.f_19797_);
        } else
        {
            // Server only: swelling forces the detonate animation, and leaving it returns to idle.
            // Bless is not overwritten here unless swelling begins.
            int swellDir = this.getSwellDir();
            if (swellDir > 0)
            {
                this.setAnimationState(DETONATE);
            } else if (this.isCurrentAnimation(DETONATE))
            {
                this.setAnimationState(IDLE);
            }

            if (this.m_9236_() instanceof ServerLevel serverLevel)
            {
                AttributeInstance instance = this.m_21051_(Attributes.f_22279_);
                if (instance != null)
                {
                    // The modifier is removed before it is added because adding an already applied
                    // transient modifier throws. This keeps exactly one instance while swelling.
                    if (swellDir > 0)
                    {
                        instance.m_22130_(DETONATE_SPEED_MODIFIER);
                        instance.m_22118_(DETONATE_SPEED_MODIFIER);
                    } else
                    {
                        if (instance.m_22109_(DETONATE_SPEED_MODIFIER))
                        {
                            instance.m_22130_(DETONATE_SPEED_MODIFIER);
                        }
                    }
                }

                // One sparkle particle rises from the top of the hitbox on each swelling tick.
                if (swellDir > 0)
                {
                    serverLevel.m_8767_(RVParticleTypes.SPARKLE.get(), this.m_20185_(), this.m_20186_() + this.m_20206_(), this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.1D);
                }
            }
        }

    }

    public boolean m_7090_()
    {
        return this.f_19804_.m_135370_(DATA_IS_POWERED);
    }

    /**
     * Returns the interpolated swell divided by maxSwell - 2, so it reaches 1.0 slightly before
     * the fuse ends. For example, 43 of 45 gives 43/43 = 1.0, and a full 45 gives about 1.05.
     */
    public float getSwelling(float partialTick)
    {
        return Mth.m_14179_(partialTick, (float)this.oldSwell, (float)this.swell) / (float)(this.maxSwell - 2);
    }

    public int getSwellDir()
    {
        return this.f_19804_.m_135370_(DATA_SWELL_DIR);
    }

    public void setSwellDir(int dir)
    {
        this.f_19804_.m_135381_(DATA_SWELL_DIR, dir);
    }

    /**
     * Lightning makes it powered, which doubles both explosion radii and enables the skull drop.
     */
    public void m_8038_(ServerLevel level, LightningBolt bolt)
    {
        super.m_8038_(level, bolt);
        this.f_19804_.m_135381_(DATA_IS_POWERED, true);
    }

    /**
     * Only the server explodes. It makes a vanilla mob explosion of radius 6, then a
     * CustomExplosion of radius 12, with both doubled when powered, before discarding itself and
     * leaving a cloud of its active effects.
     */
    private void explodeCreeper()
    {
        if (!this.m_9236_().f_46443_)
        {
            float power = this.m_7090_() ? 2.0F : 1.0F;
            this.f_20890_ = true;
            this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 6.0F * power, Level.ExplosionInteraction.MOB);
            // The explosion object is built but not stored. Its override dazes for 300 ticks each
            // living target passed to it, if it passes the EntitySelector filter and is not this
            // creeper, and deals no extra damage of its own.
            new CustomExplosion(this.m_9236_(), this, this.m_269291_().m_269036_(this, this) , this.m_20185_(), this.m_20186_(), this.m_20189_(), 12F * power, 1F)
            {
                @Override
                public void explodeHurt(Entity target, DamageSource damageSource, double x, double y, double z, double seen, float actualDamage)
                {
                    if (target instanceof LivingEntity livingEntity)
                    {
                        if (EntitySelector.f_20406_.test(target) && target != RoyalCreeper.this)
                        {
                            //Make target dazed
                            livingEntity.m_7292_(new MobEffectInstance(RVEffects.DAZED.get(), 300));
                        }
                    }
                }
            };

            // The cloud reads only this entity's position and effects, which are still available
            // after discarding.
            this.m_146870_();
            this.spawnLingeringCloud();
        }

    }

    /**
     * Does nothing when the creeper has no active effects.
     */
    private void spawnLingeringCloud()
    {
        Collection<MobEffectInstance> collection = this.m_21220_();
        if (!collection.isEmpty())
        {
            AreaEffectCloud areaeffectcloud = new AreaEffectCloud(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            areaeffectcloud.m_19712_(2.5F);
            areaeffectcloud.m_19732_(-0.5F);
            areaeffectcloud.m_19740_(10);
            // The cloud lasts half its default duration, and the radius per tick is set so it
            // shrinks from 2.5 to zero exactly as the duration ends, for example about -0.0083 per
            // tick over 300 ticks. Each use by an entity also takes 0.5 off the radius.
            areaeffectcloud.m_19734_(areaeffectcloud.m_19748_() / 2);
            areaeffectcloud.m_19738_(-areaeffectcloud.m_19743_() / (float)areaeffectcloud.m_19748_());

            for (MobEffectInstance mobeffectinstance : collection)
            {
                // Each effect is copied, so the cloud does not share instances with the dying
                // creeper.
                areaeffectcloud.m_19716_(new MobEffectInstance(mobeffectinstance));
            }

            this.m_9236_().m_7967_(areaeffectcloud);
        }
    }

    public boolean isIgnited()
    {
        return this.f_19804_.m_135370_(DATA_IS_IGNITED);
    }

    public void ignite()
    {
        this.f_19804_.m_135381_(DATA_IS_IGNITED, true);
    }

    /**
     * True only while powered and before the first skull has been counted through
     * increaseDroppedSkulls.
     */
    public boolean canDropMobsSkull()
    {
        return this.m_7090_() && this.droppedSkulls < 1;
    }

    public void increaseDroppedSkulls()
    {
        ++this.droppedSkulls;
    }

    /**
     * Sets the swell direction, with hysteresis: swelling starts only within 3 blocks of the
     * target, and once swelling, the goal keeps running and only stops it beyond 7 blocks or when
     * the target is lost or out of sight.
     */
    public static class RoyalSwellGoal extends Goal
    {
        private final RoyalCreeper creeper;
        @Nullable
        private LivingEntity target;

        public RoyalSwellGoal(RoyalCreeper royalCreeper)
        {
            this.creeper = royalCreeper;
        }

        public boolean m_8036_()
        {
            LivingEntity livingentity = this.creeper.m_5448_();
            if (this.creeper.getSwellDir() <= 0)
            {
                // Not swelling: needs a target closer than 3 blocks. Already swelling: always
                // usable, so tick keeps deciding the direction.
                return livingentity != null && this.creeper.m_20270_(livingentity) < 3.0D;
            } else
            {
                return true;
            }
        }

        public void m_8056_()
        {
            this.target = this.creeper.m_5448_();
            if (this.target != null)
            {
                // Paths toward the target at normal speed, so it keeps closing in while the fuse
                // burns.
                this.creeper.m_21573_().m_5624_(this.target, 1.0D);
            }

        }

        public void m_8041_()
        {
            this.target = null;
        }

        public boolean m_183429_()
        {
            return true;
        }

        /**
         * Runs every tick because requiresUpdateEveryTick returns true. Any one of no target, a
         * distance over 7 or no line of sight makes the swell shrink, and otherwise it grows.
         */
        public void m_8037_()
        {
            if (this.target == null)
            {
                this.creeper.setSwellDir(-1);
            } else if (this.creeper.m_20270_(this.target) > 7.0D)
            {
                this.creeper.setSwellDir(-1);
            } else if (!this.creeper.m_21574_().m_148306_(this.target))
            {
                this.creeper.setSwellDir(-1);
            } else
            {
                this.creeper.setSwellDir(1);
            }
        }
    }

    /**
     * Stands still facing the target for 15 ticks, marks nearby hostile mobs with a flash tick,
     * and then gives them a 100-tick time-bomb effect. It claims LOOK and MOVE, so lower-priority
     * movement goals pause while it runs.
     */
    static class KnightingGoal extends Goal
    {
        public static int FLASH_TIME = 15;
        public RoyalCreeper royal;
        public List<Mob> list = new ArrayList<>();
        public int blessTick;

        public KnightingGoal(RoyalCreeper creeper)
        {
            this.royal = creeper;
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
        }

        public boolean m_8036_()
        {
            //if creeper about to explode, can't throw time bomb
            if (this.royal.getSwellDir() > 0) return false;

            // Candidates are non-royal-creeper Enemy mobs within 6 blocks of the target's bounding
            // box, minus the target's allies and mobs without line of sight to this creeper. The
            // filtered list is stored for start and tick to reuse.
            if (this.royal.m_5448_() != null && this.royal.knightCool <= 0)
            {
                //Find all applicable entity and filter them
                List<Mob> list = this.royal.m_9236_().m_6443_(Mob.class, this.royal.m_5448_().m_20191_().m_82400_(6.0D), mob -> (!(mob instanceof RoyalCreeper) && mob instanceof Enemy));
                list.removeIf(mob -> MobUtil.areAllies(mob, this.royal.m_5448_())); //don't convert your allies
                list.removeIf(mob -> !mob.m_142582_(this.royal)); //don't convert mob that can't see you
                this.list = list;
                return !this.list.isEmpty();
            } else
            {
                return false;
            }
        }

        public boolean m_8045_()
        {
            return blessTick > 0;
        }

        public boolean m_183429_()
        {
            return true;
        }

        public void m_8056_()
        {
            super.m_8056_();
            // Halts pathing and strafing so the bless animation plays in place while turning
            // toward the target.
            this.royal.setAnimationState(BLESS);
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0.0F, 0.0F);
            // Starting at 16, the effects fire on the 15th tick, when the counter reaches 1. The
            // next tick drops it to 0, and canContinueToUse then ends the goal.
            this.blessTick = KnightingGoal.FLASH_TIME + 1;
            if (this.royal.m_5448_() != null)
            {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }

            if (!this.list.isEmpty())
            {
                for (Mob mob : this.list)
                {
                    //don't override mob already have the effect
                    if (!mob.m_21023_(RVEffects.TIME_BOMB.get()))
                    {
                        // The flash tick is set to the same 15 ticks as the wind-up, so the mark
                        // lasts until the effect is applied.
                        RVCapHelper.setFlashTick(mob, KnightingGoal.FLASH_TIME);
                    }
                }
            }
        }

        public void m_8037_()
        {
            super.m_8037_();
            this.blessTick--;
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0.0F, 0.0F);
            if (this.royal.m_5448_() != null)
            {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }
            // Applies the effects only once, on the tick the counter reaches 1. A mob that has
            // died or moved away since start is still in the list.
            if (this.blessTick == 1)
            {
                if (!this.list.isEmpty())
                {
                    if (this.royal.m_9236_() instanceof ServerLevel serverLevel)
                    {
                        // The bound is drawn again on every check. Since it is always at least 10,
                        // the loop emits between 11 and 20 particles.
                        for (int i = 0; i <= serverLevel.m_213780_().m_188503_(10) + 10; i++)
                        {
                            serverLevel.m_8767_(RVParticleTypes.HOLY.get(), this.royal.m_20208_(1.5D), this.royal.m_20187_(), this.royal.m_20262_(1.5D), 0, 0, 1, 0, 1.0F);
                        }
                    }
                    this.royal.m_5496_(SoundEvents.f_11862_, 0.9F, 1.0F);

                    for (Mob mob : this.list)
                    {
                        if (this.royal.m_9236_() instanceof ServerLevel serverLevel)
                        {
                            // The effect lasts 100 ticks at amplifier 0, is not ambient and shows
                            // no particles. It replaces the effect on mobs that already had it,
                            // even though those mobs got no flash tick.
                            mob.m_7292_(new MobEffectInstance(RVEffects.TIME_BOMB.get(), 100, 0, false, false));
                            mob.m_5496_(SoundEvents.f_144051_, 0.9F, 1.0F);
                            serverLevel.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), SoundEvents.f_144051_, SoundSource.HOSTILE, 0.9F, 1.0F);

                            for (int i = 0; i <= serverLevel.m_213780_().m_188503_(10) + 10; i++)
                            {
                                serverLevel.m_8767_(RVParticleTypes.HOLY.get(), mob.m_20208_(1.5D), mob.m_20187_(), mob.m_20262_(1.5D), 0, 0, 1, 0, 1.0F);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs on every exit, so the 350-tick cooldown applies even when no time bombs were given.
         * Clearing the list drops stale mob references.
         */
        public void m_8041_()
        {
            super.m_8041_();
            this.blessTick = 0;
            this.royal.knightCool = 350;
            this.royal.setAnimationState(IDLE);
            this.list.clear();
        }
    }

}
