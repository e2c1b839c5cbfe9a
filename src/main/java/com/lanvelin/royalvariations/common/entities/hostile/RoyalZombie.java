/*
 * A hostile royal zombie that fights in melee, spawns two plain Zombie escorts when m_6518_
 * prepares it, and, through KnightingGoal, equips and buffs nearby Zombie entities when it has a
 * target. Its animation is carried by the synced ANIM_STATE integer (0 idle, 1 attack, 2 bless).
 * KnightingGoal writes bless on start and idle on stop, and m_6674_ writes attack and starts
 * attackTick, which m_8119_ counts down before writing idle again. Where m_9236_().f_46443_ holds,
 * m_7350_ turns ANIM_STATE changes into the attack and bless AnimationStates, while m_8119_ runs
 * the idle, to-idle and crown states itself. The inherited knightCool field gates KnightingGoal,
 * which sets it to 100 each time it stops.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.utils.MathHelper;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveThroughVillageGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RemoveBlockGoal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

public class RoyalZombie extends RoyalMonster {
    /**
     * Synced animation code: 0 idle, 1 attack, 2 bless, as mapped by getAnimationState; m_8097_
     * registers it with 0.
     */
    private static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(RoyalZombie.class, EntityDataSerializers.f_135028_);
    /**
     * The shared breakDoorGoal is only allowed to run on HARD difficulty.
     */
    private static final Predicate<Difficulty> DOOR_BREAKING_PREDICATE = (difficulty) -> difficulty == Difficulty.HARD;
    public static String IDLE = "idle", ATTACK = "attack", BLESS = "bless";
    /**
     * A single instance is kept so setCanBreakDoors adds and later removes the very same goal
     * object.
     */
    private final BreakDoorGoal breakDoorGoal = new BreakDoorGoal(this, DOOR_BREAKING_PREDICATE);
    /**
     * Changed only through setCanBreakDoors and saved under "CanBreakDoors";
     * MoveThroughVillageGoal reads it through a method reference.
     */
    private boolean canBreakDoors;
    /**
     * Remembers whether the previous tick of the f_46443_ branch saw f_267362_.m_267780_() true,
     * so m_8119_ can catch the tick on which it turns false.
     */
    private boolean isWalking;
    /**
     * attackTick counts down the attack code in the non-f_46443_ branch of m_8119_; toIdleTick
     * counts down the to-idle transition in the f_46443_ branch.
     */
    private int attackTick, toIdleTick;
    /**
     * Attack and bless are started and stopped from m_7350_; idle, toIdle and crown are driven
     * each tick from m_8119_.
     */
    public AnimationState idleAnimationState = new AnimationState();
    public AnimationState toIdleAnimationState = new AnimationState();
    public AnimationState crownAnimationState = new AnimationState();
    public AnimationState attackAnimationState = new AnimationState();
    public AnimationState blessAnimationState = new AnimationState();

    public RoyalZombie(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        // KnightingGoal shares priority 1 with RestrictSunGoal and is placed ahead of
        // MeleeAttackGoal at 2, so a bless can take over from a melee chase.
        this.f_21345_.m_25352_(1, new RestrictSunGoal(this));
        this.f_21345_.m_25352_(1, new KnightingGoal(this));
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1D, false));
        this.f_21345_.m_25352_(4, new ZombieAttackTurtleEggGoal(this, 1.0D, 3));
        // The method reference makes the village goal read the current canBreakDoors value on each
        // use rather than a copy taken here.
        this.f_21345_.m_25352_(6, new MoveThroughVillageGoal(this, 1.0D, true, 4, this::canBreakDoors));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_(ZombifiedPiglin.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true, false, Turtle.f_30122_));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Fixed attribute values layered onto the Monster base builder; the builder is returned
        // unbuilt for the caller to finish.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 60.0D).m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 6D).m_22268_(Attributes.f_22284_, 12D).m_22268_(Attributes.f_22282_, 0.5D).m_22268_(Attributes.f_22278_, 0.6D);
    }

    @Override
    protected void m_8097_() {
        // super runs first so the inherited synced entries exist before ANIM_STATE is added with
        // its idle default of 0.
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM_STATE, 0);
    }

    public void setAnimationState(String input) {
        // Any string other than the three keys maps to 0, so for example setAnimationState("walk")
        // writes idle.
        setAnimationState(getAnimationState(input));
    }

    public void setAnimationState(int input) {
        // Writing a changed value makes m_7350_ run with ANIM_STATE as the key, which is where the
        // AnimationStates are switched.
        this.f_19804_.m_135381_(ANIM_STATE, input);
    }

    /**
     * Compares with literal strings; null or unknown input matches nothing and falls through to 0.
     */
    public int getAnimationState(String input) {
        if (Objects.equals(input, "idle")) {
            return 0;
        }
        if (Objects.equals(input, "attack")) {
            return 1;
        }
        if (Objects.equals(input, "bless")) {
            return 2;
        }
        return 0;
    }

    /**
     * Stops only the states listed by getAnimations, attack and bless; idle, toIdle and crown are
     * left to m_8119_.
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
     * Only in the f_46443_ branch: each case first stops attack and bless, then starts the one
     * matching the new code, timed with f_19797_. A code other than 0, 1 or 2 matches no case and
     * leaves the current states running.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (ANIM_STATE.equals(key) && this.m_9236_().f_46443_) {
            switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                case 0 -> stopAllAnimation();
                case 1 -> {
                    stopAllAnimation();
                    this.attackAnimationState.m_216977_(this.f_19797_);
                }
                case 2 -> {
                    stopAllAnimation();
                    this.blessAnimationState.m_216977_(this.f_19797_);
                }
            }
        }
        // Called for every key, including ANIM_STATE, so the superclass still sees all synced data
        // changes.
        super.m_7350_(key);
    }

    /**
     * Builds a fresh two-element list on each call; callers may change it without touching the
     * entity.
     */
    public List<AnimationState> getAnimations() {
        List<AnimationState> animationStates = new ArrayList<>();
        animationStates.add(this.attackAnimationState);
        animationStates.add(this.blessAnimationState);
        return animationStates;
    }

    /**
     * Because unknown names map to 0, isCurrentAnimation with an unknown name is true whenever the
     * code is idle.
     */
    public boolean isCurrentAnimation(String string) {
        return getCurrentAnimation() == getAnimationState(string);
    }

    /**
     * Null is never an ally and the entity itself always is. Any Zombie counts as an ally only
     * when both m_5647_ calls return null, and in that case the superclass check is skipped
     * entirely.
     */
    public boolean m_7307_(Entity entity) {
        if (entity == null) {
            return false;
        }
        if (entity == this) {
            return true;
        }
        if (entity instanceof Zombie) {
            return this.m_5647_() == null && entity.m_5647_() == null;
        }
        return super.m_7307_(entity);
    }

    public boolean canBreakDoors() {
        return this.canBreakDoors;
    }

    /**
     * When supportsBreakDoorGoal and GoalUtils.m_26894_ both pass, the flag, the navigation
     * setting and the goal's presence are changed together. Otherwise a true flag is cleared and
     * the goal removed without touching the navigation. The cast needs m_21573_ to return a
     * GroundPathNavigation.
     */
    public void setCanBreakDoors(boolean breakDoors) {
        if (this.supportsBreakDoorGoal() && GoalUtils.m_26894_(this)) {
            // Skipping unchanged values keeps breakDoorGoal from being added a second time.
            if (this.canBreakDoors != breakDoors) {
                this.canBreakDoors = breakDoors;
                ((GroundPathNavigation) this.m_21573_()).m_26477_(breakDoors);
                if (breakDoors) {
                    this.f_21345_.m_25352_(1, this.breakDoorGoal);
                } else {
                    this.f_21345_.m_25363_(this.breakDoorGoal);
                }
            }
        } else if (this.canBreakDoors) {
            this.f_21345_.m_25363_(this.breakDoorGoal);
            this.canBreakDoors = false;
        }

    }

    /**
     * Always true here; a subclass can return false to force the removal branch of
     * setCanBreakDoors.
     */
    protected boolean supportsBreakDoorGoal() {
        return true;
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_12598_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12608_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12603_;
    }

    protected SoundEvent getStepSound() {
        return SoundEvents.f_12614_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Every step plays getStepSound at volume 0.15 and pitch 1.0, so subclasses only need to
        // override getStepSound.
        this.m_5496_(this.getStepSound(), 0.15F, 1.0F);
    }

    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("CanBreakDoors", this.canBreakDoors());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Loading goes through setCanBreakDoors so the goal and navigation are rebuilt; a saved
        // true still loads as false if the support checks fail.
        this.setCanBreakDoors(tag.m_128471_("CanBreakDoors"));
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag compoundTag) {
        // super runs first and its result is what gets returned; the escorts' own results are
        // dropped.
        SpawnGroupData data = super.m_6518_(levelAccessor, difficultyInstance, spawnType, spawnGroupData, compoundTag);
        // A 40-tick effect at amplifier 2 with both flag arguments false.
        m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 2, false, false));
        // Of the six Direction values only the two on the X axis pass, so exactly two escorts are
        // attempted, one at each side 2.0 blocks away via m_231075_.
        for (Direction direction : Direction.values()) {
            if (direction.m_122434_() == Direction.Axis.X) {
                Vec3 offsetToDirection = this.m_20182_().m_231075_(direction, 2.0D);
                Zombie zombie = new Zombie(levelAccessor.m_6018_());
                zombie.m_146884_(offsetToDirection);
                // The escort is prepared at its place with the royal's own spawnGroupData and
                // compoundTag, but as MOB_SUMMONED.
                zombie.m_6518_(levelAccessor, difficultyInstance, MobSpawnType.MOB_SUMMONED, spawnGroupData, compoundTag);
                // The burst of 8 particles at the escort's position is sent only when m_7967_
                // returns true for that escort.
                if (levelAccessor.m_7967_(zombie)) {
                    levelAccessor.m_6018_().m_8767_(ParticleTypes.f_123759_, offsetToDirection.f_82479_, offsetToDirection.f_82480_, offsetToDirection.f_82481_, 8, 0.2, 0.3, 0.2, 0.1);
                }
            }
        }
        return data;
    }

    protected boolean isSunSensitive() {
        return true;
    }

    public void m_8119_() {
        super.m_8119_();
        // The f_46443_ branch handles local visuals; the other branch drives m_21561_ and the
        // attack timeout.
        if (this.m_9236_().f_46443_) {
            if (!f_267362_.m_267780_()) {
                if (isWalking) {
                    isWalking = false;
                    // Set only once per change from moving to still, so a brief stop still plays
                    // the full to-idle transition.
                    toIdleTick = MathHelper.secondsToTicks(0.5f);
                }
            } else {
                isWalking = true;
            }
            if (toIdleTick > 0) {
                toIdleTick--;
            }
            boolean showIdle = !f_267362_.m_267780_() && isCurrentAnimation(IDLE);
            // toIdle runs while toIdleTick is above 0 and idle takes over once it reaches 0, so
            // the two are never asked to run in the same tick; both need the entity still and the
            // code idle.
            toIdleAnimationState.m_246184_(toIdleTick > 0 && showIdle, this.f_19797_);
            idleAnimationState.m_246184_(toIdleTick <= 0 && showIdle, this.f_19797_);
            // Called every tick with no condition, so the crown state is kept running throughout.
            crownAnimationState.m_216982_(this.f_19797_);
        } else {
            // The m_21561_ value and byte 4 or 5 are re-sent every tick; m_7822_ applies the same
            // value when it receives those bytes.
            if (m_5448_() != null) {
                this.m_21561_(true);
                this.m_9236_().m_7605_(this, (byte) 4);
            } else {
                this.m_21561_(false);
                this.m_9236_().m_7605_(this, (byte) 5);
            }
            if (attackTick > 0) {
                attackTick--;
            } else {
                // The isCurrentAnimation check keeps the timeout from overwriting a bless code
                // with idle.
                if (isCurrentAnimation(ATTACK)) {
                    setAnimationState(IDLE);
                }
            }
        }
    }

    public void m_6674_(InteractionHand hand) {
        super.m_6674_(hand);
        // Each call rewrites attack and restarts attackTick, so swings close together keep the
        // attack code up until the last one times out.
        setAnimationState(ATTACK);
        attackTick = MathHelper.secondsToTicks(0.75f);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean flag = super.m_7327_(target);
        // CHOSEN_VICTIM lasts 400 ticks at amplifier 0 and is applied only when the hit reports
        // success and the target is a LivingEntity.
        if (flag && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(RVEffects.CHOSEN_VICTIM.get(), 400, 0));
        }
        return flag;
    }

    @Override
    public boolean m_214076_(ServerLevel level, LivingEntity target) {
        boolean flag = super.m_214076_(level, target);
        // Conversion needs NORMAL or HARD, a Villager target and Forge's canLivingConvert to allow
        // it; the no-op lambda ignores any timer the event offers.
        if ((level.m_46791_() == Difficulty.NORMAL || level.m_46791_() == Difficulty.HARD) &&
                target instanceof Villager villager && ForgeEventFactory.canLivingConvert(target, EntityType.f_20530_, (timer) -> {
        })) {
            // Outside HARD, which here means NORMAL, a true m_188499_ skips conversion and returns
            // super's result unchanged; on HARD the attempt always proceeds.
            if (level.m_46791_() != Difficulty.HARD && this.f_19796_.m_188499_()) {
                return flag;
            }

            // If m_21406_ gives null, no conversion happens and flag keeps super's value.
            ZombieVillager zombievillager = villager.m_21406_(EntityType.f_20530_, false);
            if (zombievillager != null) {
                // The new zombie villager is prepared as a CONVERSION spawn with the difficulty at
                // its own position, then takes the villager's data through the following setters.
                zombievillager.m_6518_(level, level.m_6436_(zombievillager.m_20183_()), MobSpawnType.CONVERSION, new Zombie.ZombieGroupData(false, true), null);
                zombievillager.m_34375_(villager.m_7141_());
                zombievillager.m_34391_(villager.m_35517_().m_262795_(NbtOps.f_128958_));
                zombievillager.m_34411_(villager.m_6616_().m_45388_());
                zombievillager.m_34373_(villager.m_7809_());
                net.minecraftforge.event.ForgeEventFactory.onLivingConvert(target, zombievillager);
                if (!this.m_20067_()) {
                    // Level event 1026 is played at the royal's position unless m_20067_ is true.
                    level.m_5898_(null, 1026, this.m_20183_(), 0);
                }
                // A completed conversion always reports false, whatever super returned.
                flag = false;
            }
        }
        return flag;
    }

    public void m_7822_(byte b) {
        // Byte 4 and 5 match the values sent from m_8119_; every other byte goes to the
        // superclass.
        if (b == 4) {
            this.m_21561_(true);
        } else if (b == 5) {
            this.m_21561_(false);
        } else {
            super.m_7822_(b);
        }
    }

    /**
     * An inner class so the egg sound can use the royal's own f_19796_ for pitch; RemoveBlockGoal
     * is given Blocks.f_50578_ as the block to seek.
     */
    class ZombieAttackTurtleEggGoal extends RemoveBlockGoal {
        ZombieAttackTurtleEggGoal(PathfinderMob mob, double speedModifier, int verticalSearchRange) {
            super(Blocks.f_50578_, mob, speedModifier, verticalSearchRange);
        }

        public void m_7659_(LevelAccessor level, BlockPos pos) {
            // Pitch is 0.9 plus 0.2 times the m_188501_ float.
            level.m_5594_(null, pos, SoundEvents.f_12604_, SoundSource.HOSTILE, 0.5F, 0.9F + RoyalZombie.this.f_19796_.m_188501_() * 0.2F);
        }

        public void m_5777_(Level level, BlockPos pos) {
            level.m_5594_(null, pos, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
        }

        public double m_8052_() {
            // Returns a fixed 1.14 instead of the parent's value.
            return 1.14D;
        }
    }

    /**
     * Static nested goal holding its royal explicitly; FLASH_TIME drives both the flash length and
     * the tick on which rewards are given.
     */
    static class KnightingGoal extends Goal {
        public static int FLASH_TIME = 15;
        public RoyalZombie royal;
        public List<Zombie> list = new ArrayList<>();
        public int blessTick;

        public KnightingGoal(RoyalZombie zombie) {
            this.royal = zombie;
            this.m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
        }

        public boolean m_8036_() {
            // No target or a positive knightCool blocks the goal before any search is made.
            if (this.royal.m_5448_() == null || this.royal.knightCool > 0) {
                return false;
            } else {
                // Zombies within the royal's box grown by 10. A zombie is dropped only when it
                // both fails m_142582_ toward the royal and is an ally of the royal's target per
                // MobUtil.areAllies; either condition alone keeps it.
                List<Zombie> list = this.royal.m_9236_().m_45976_(Zombie.class, this.royal.m_20191_().m_82400_(10.0D));
                list.removeIf((zombie) -> !zombie.m_142582_(this.royal) && MobUtil.areAllies(zombie, this.royal.m_5448_()));
                // The list is kept for m_8056_ and m_8037_ and cleared in m_8041_, so a new
                // m_8036_ call always rebuilds it.
                this.list = list;
                return !this.list.isEmpty();
            }
        }

        public boolean m_8045_() {
            // The goal goes on until m_8037_ brings blessTick down to 0.
            return this.blessTick > 0;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8056_() {
            super.m_8056_();
            this.royal.setAnimationState(BLESS);
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0, 0);
            // Starts at FLASH_TIME + 1 = 16 because m_8037_ decrements before checking for 1.
            this.blessTick = FLASH_TIME + 1;
            if (this.royal.m_5448_() != null) {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }
            if (!this.list.isEmpty()) {
                for (Zombie corrupted : this.list) {
                    // Only zombies still missing a helmet or weapon flash
                    if (corrupted.m_6844_(EquipmentSlot.HEAD).m_41619_() || corrupted.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                        RVCapHelper.setFlashTick(corrupted, FLASH_TIME);
                    }
                }
            }
        }

        public void m_8037_() {
            super.m_8037_();
            // Trace from 16: the first m_8037_ call leaves 15, the fifteenth leaves 1 and hands
            // out the rewards, and the sixteenth leaves 0, so m_8045_ then ends the goal.
            this.blessTick = this.blessTick - 1;
            // The stop and zero-move calls are repeated each tick to hold the royal in place for
            // the whole bless.
            this.royal.m_21573_().m_26573_();
            this.royal.m_21566_().m_24988_(0, 0);
            if (this.royal.m_5448_() != null) {
                this.royal.m_21563_().m_24960_(this.royal.m_5448_(), 100.0F, 100.0F);
                this.royal.m_21391_(this.royal.m_5448_(), 100.0F, 100.0F);
            }
            if (this.blessTick == 1 && !this.list.isEmpty()) {
                for (Zombie corrupted : this.list) {
                    // Rewards are only given when the royal's level is a ServerLevel, because the
                    // particle calls need one.
                    if (this.royal.m_9236_() instanceof ServerLevel serverLevel) {
                        // An empty head slot gets ROYAL_KNIGHT_HELMET with SPARKLE particles at
                        // head height; a filled slot keeps its item and gets SHINE particles at
                        // 1.3 above its position.
                        if (corrupted.m_6844_(EquipmentSlot.HEAD).m_41619_()) {
                            corrupted.m_8061_(EquipmentSlot.HEAD, new ItemStack(RVItems.ROYAL_KNIGHT_HELMET.get()));
                            serverLevel.m_8767_(RVParticleTypes.SPARKLE.get(), corrupted.m_20185_(), corrupted.m_20186_() + (double) corrupted.m_20206_(), corrupted.m_20189_(), serverLevel.m_213780_().m_216332_(5, 6), 0.2, 0.3, 0.2, 0.1);
                        } else {
                            serverLevel.m_8767_(RVParticleTypes.SHINE.get(), corrupted.m_20185_(), corrupted.m_20186_() + 1.3, corrupted.m_20189_(), serverLevel.m_213780_().m_216332_(5, 6), 0.2, 0.3, 0.2, 0.1);
                        }
                        if (corrupted.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                            Item item = Items.f_42383_;
                            // If m_188501_ returns 0.25 or less, Items.f_42386_ replaces the
                            // default Items.f_42383_; the weapon is only given to an empty main
                            // hand.
                            if (this.royal.m_9236_().m_213780_().m_188501_() <= 0.25F) {
                                item = Items.f_42386_;
                            }
                            corrupted.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
                        }
                        // Every zombie in the list gets 400 ticks of KNIGHTLY_FORTITUDE, whether
                        // or not it was equipped.
                        corrupted.m_7292_(new MobEffectInstance(RVEffects.KNIGHTLY_FORTITUDE.get(), 400, 0, false, false));
                        corrupted.m_5496_(SoundEvents.f_144051_, 0.9F, 1.0F);
                        serverLevel.m_6263_(null, corrupted.m_20185_(), corrupted.m_20186_(), corrupted.m_20189_(), SoundEvents.f_144051_, SoundSource.HOSTILE, 0.9F, 1.0F);
                        // The loop runs from 0 through bursts inclusive, so m_188503_(10) + 10 =
                        // 13 gives 14 HOLY particle calls.
                        int bursts = serverLevel.m_213780_().m_188503_(10) + 10;
                        for (int i = 0; i <= bursts; i++) {
                            serverLevel.m_8767_(RVParticleTypes.HOLY.get(), corrupted.m_20208_(1.5), corrupted.m_20187_(), corrupted.m_20262_(1.5), 0, 0, 1, 0, 1);
                        }
                        // Each rewarded zombie is pointed at the royal's current target.
                        corrupted.m_6710_(this.royal.m_5448_());
                    }
                }
            }
        }

        public void m_8041_() {
            super.m_8041_();
            // Runs however the goal ends: blessTick is zeroed, knightCool is set to 100 so m_8036_
            // refuses until it drops to 0 again, and the code returns to idle even after an early
            // stop.
            this.blessTick = 0;
            this.royal.knightCool = 100;
            this.royal.setAnimationState(IDLE);
            this.list.clear();
        }
    }
}
