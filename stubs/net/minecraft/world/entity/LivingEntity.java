// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Keeps health, attributes, effects, equipment and item use in plain fields and maps, and runs a
 * reduced hurt, death and movement cycle that posts the Forge living events shown; where it
 * departs from the game is noted at each step.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    protected boolean f_20890_;
    protected boolean f_20899_;
    /** Walking input set by the move control: forward, sideways and speed. */
    public float zza;
    public float xxa;
    private float speed;
    private float yHeadRot;
    private float yBodyRot;
    private float health;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    /** Ticks left of the short invulnerability after a hit, and that hit's damage. */
    private int invulnerableTime;
    private float lastHurt;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand useHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = (supplier != null ? supplier : createLivingAttributes().m_22265_()).createInstances();
        this.health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            setHealth(tag.getFloat("Health"));
        }
    }

    /** The loader adds its swim speed to every living entity's attributes. */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.f_22285_)
                .add(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get());
    }

    // Attributes and health

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        return instance == null ? attribute.getDefaultValue() : instance.getValue();
    }

    public float m_21223_() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) getAttributeValue(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    /** Living bodies can be hit by projectiles. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    // Effects: their modifiers are added while they last.

    /** Adds the effect unless a MobEffectEvent.Applicable listener denies it. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(applicable);
        if (applicable.getResult() == Event.Result.DENY) {
            return false;
        }
        // Unlike the game, canBeAffected is never consulted and MobEffectEvent.Added is not
        // posted, so any effect is taken.
        MobEffect effect = instance.m_19544_();
        MobEffectInstance old = activeEffects.get(effect);
        if (old == null) {
            activeEffects.put(effect, instance);
            effect.addModifiers(this, instance.m_19564_());
            return true;
        }
        if (old.update(instance)) {
            effect.addModifiers(this, old.m_19564_());
            return true;
        }
        return false;
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21195_(MobEffect effect) {
        // The game first posts a cancellable MobEffectEvent.Remove; here removal cannot be
        // refused.
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            effect.removeModifiers(this);
        }
        return removed != null;
    }

    private void tickEffects() {
        for (MobEffectInstance instance : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(instance.m_19544_()) == instance && !instance.tick(this)) {
                m_21195_(instance.m_19544_());
            }
        }
    }

    // Equipment and item use

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** The item in this slot broke (clients show the break particles). */
    public void m_21166_(EquipmentSlot slot) {
    }

    /** Swings the arm: only drawn by clients. */
    public void m_6674_(InteractionHand hand) {
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            useItem = stack;
            useHand = hand;
            // The game lets a LivingEntityUseItemEvent.Start listener change or cancel this
            // duration; no such event is posted here.
            useItemRemaining = stack.m_41720_().m_8105_(stack);
        }
    }

    public boolean m_6117_() {
        return useItemRemaining > 0 && !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    /** One tick of using the held item: its use tick, then its finish when the time is up. */
    protected void updateUsingItem() {
        if (!m_6117_()) {
            return;
        }
        if (m_21120_(useHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining == 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            setItemInHand(useHand, result);
            stopUsingItem();
        }
    }

    /** Letting go of use before the time is up. */
    public void releaseUsingItem() {
        if (m_6117_()) {
            useItem.m_41720_().releaseUsing(useItem, m_9236_(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    // Rotations

    public float m_6080_() {
        return yHeadRot;
    }

    public void m_5616_(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public float getYBodyRot() {
        return yBodyRot;
    }

    public void m_5618_(float yBodyRot) {
        this.yBodyRot = yBodyRot;
    }

    // Sight and teleports

    /** True when no solid block lies on the line between the two eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        double distance = from.distanceTo(to);
        if (distance > 128.0D) {
            return false;
        }
        return m_9236_().clearBetween(from, to);
    }

    /** Drops the spot straight down onto a solid block and moves there; false if inside a block or no ground. */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        if (m_9236_().m_8055_(BlockPos.containing(x, y, z)).m_280555_()) {
            return false;
        }
        // Unlike the game, the landing spot is not checked for collisions or liquids, and the
        // broadcast flag is ignored.
        double ground = m_9236_().groundBelow(x, y, z);
        if (ground <= m_9236_().m_141937_()) {
            return false;
        }
        m_6021_(x, ground, z);
        m_20256_(Vec3.f_82478_);
        return true;
    }

    // Damage and death

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source))) {
            return false;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            setLastHurtByMob(living);
        }
        // Within the invulnerability after a hit, only what exceeds that hit counts, with no push.
        boolean fresh = invulnerableTime <= 10;
        if (!fresh && amount <= lastHurt) {
            return false;
        }
        // The raw amount comes off health: the game first reduces it by armor, resistance and
        // absorption.
        setHealth(m_21223_() - (fresh ? amount : amount - lastHurt));
        lastHurt = amount;
        if (fresh) {
            invulnerableTime = 20;
        }
        if (fresh && attacker != null) {
            knockback(0.4D, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) {
            die(source);
        }
        return true;
    }

    /** A push away from the given direction, lessened by knockback resistance. */
    public void knockback(double strength, double dx, double dz) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, dx, dz);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength() * (1.0D - getAttributeValue(Attributes.f_22278_));
        dx = event.getRatioX();
        dz = event.getRatioZ();
        double length = Math.sqrt(dx * dx + dz * dz);
        if (strength > 0.0D && length > 1.0E-4D) {
            Vec3 motion = m_20184_();
            m_20334_(motion.f_82479_ / 2.0D - dx / length * strength, m_20096_() ? Math.min(0.4D, motion.f_82480_ / 2.0D + strength) : motion.f_82480_, motion.f_82481_ / 2.0D - dz / length * strength);
        }
    }

    public void die(DamageSource source) {
        if (f_20890_ || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        f_20890_ = true;
        Entity killer = source.m_7639_();
        if (m_9236_() instanceof ServerLevel serverLevel) {
            if (killer != null) {
                killer.m_214076_(serverLevel, this);
            }
            dropAllDeathLoot(source);
        }
        // The game removes a dead body only after its death animation; here it goes at once.
        m_142687_(RemovalReason.KILLED);
    }

    /**
     * No loot tables here: the drops list starts empty and LivingDropsEvent listeners fill it. The
     * looting level is that of the killer's main-hand weapon.
     */
    protected void dropAllDeathLoot(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        int looting = source.m_7639_() instanceof LivingEntity killer ? killer.m_21205_().getEnchantmentLevel(net.minecraft.world.item.enchantment.Enchantments.LOOTING) : 0;
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting))) {
            drops.forEach(m_9236_()::m_7967_);
        }
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, fallDistance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // The game also subtracts the jump boost level from the distance; that effect is ignored
        // here.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            m_6469_(source, damage);
            return true;
        }
        return false;
    }

    /** Can be taken as an enemy. */
    public boolean m_5789_() {
        return true;
    }

    public boolean m_6126_() {
        return false;
    }

    /**
     * Always 0 here; the game floors the entity's armor attribute.
     */
    public int m_21256_() {
        return 0;
    }

    /**
     * Null here, where the game gives a generic hurt sound, and likewise a generic death sound
     * below.
     */
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public float m_6100_() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // Ticking

    /** LivingTickEvent first; a cancelled one skips the tick. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        updateUsingItem();
        m_8107_();
    }

    /** Thinks (on the server), then walks by the input and falls. */
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) {
            serverAiStep();
        }
        travel();
    }

    protected void serverAiStep() {
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** Half of last tick's motion plus half of the walking input, then gravity. */
    protected void travel() {
        // No block friction, fluids or flight are handled here, unlike the game's travel.
        double yaw = Math.toRadians(m_146908_());
        double inX = (xxa * Math.cos(yaw) - zza * Math.sin(yaw)) * speed;
        double inZ = (zza * Math.cos(yaw) + xxa * Math.sin(yaw)) * speed;
        Vec3 motion = m_20184_();
        double dy = f_19794_ ? motion.f_82480_ : (motion.f_82480_ - 0.08D) * 0.98D;
        m_20334_(motion.f_82479_ * 0.5D + inX * 0.5D, dy, motion.f_82481_ * 0.5D + inZ * 0.5D);
        double oldX = m_20185_(), oldZ = m_20189_();
        m_6478_(MoverType.SELF, m_20184_());
        double dx = m_20185_() - oldX, dz = m_20189_() - oldZ;
        f_267362_.update((float) Math.sqrt(dx * dx + dz * dz));
    }
}
