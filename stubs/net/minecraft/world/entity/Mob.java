// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/**
 * Adds two goal selectors, look and move controls, ground navigation and a target to the living
 * entity, all ticked in order from serverAiStep on the server.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    protected final LookControl lookControl;
    protected final MoveControl moveControl;
    protected final PathNavigation navigation;
    private final Sensing sensing = new Sensing(this);
    @Nullable
    private LivingEntity target;
    private boolean aggressive;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.navigation = createNavigation(level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0D).add(Attributes.f_22282_);
    }

    protected PathNavigation createNavigation(Level level) {
        return new GroundPathNavigation(this, level);
    }

    protected void m_8099_() {
    }

    // Target and controls

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    /** Changes the target unless a LivingChangeTargetEvent listener cancels (or replaces) it. */
    public void m_6710_(@Nullable LivingEntity target) {
        LivingChangeTargetEvent event = new LivingChangeTargetEvent(this, target);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            this.target = event.getNewTarget();
        }
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public Sensing m_21574_() {
        return sensing;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public MoveControl m_21566_() {
        return moveControl;
    }

    /** Turns body and head to face the entity at once (limits ignored). */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - m_20185_();
        double dz = entity.m_20189_() - m_20189_();
        double dy = entity.m_20188_() - m_20188_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        m_146922_(yaw);
        m_5616_(yaw);
        m_5618_(yaw);
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    /**
     * Ignored here; the game stores this malus for its pathfinder.
     */
    public void m_21441_(BlockPathTypes type, float malus) {
    }

    /**
     * Ignored here; the game sets the step height.
     */
    public void m_274367_(float maxUpStep) {
    }

    public boolean m_5886_(ProjectileWeaponItem weapon) {
        return false;
    }

    /**
     * Always 3 here; the game raises it with a target, by health and difficulty.
     */
    public int m_6056_() {
        return 3;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    /** Burning in daylight: day, and open sky above. */
    public boolean m_21527_() {
        return m_9236_().m_46461_() && m_9236_().m_45527_(m_20183_());
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns data unchanged, skipping the game's random follow-range bonus and
        // left-handedness roll.
        return data;
    }

    /** Melee hit: the attack damage attribute, as a mob attack. */
    public boolean m_7327_(Entity target) {
        // Unlike the game, no enchantment bonus, extra knockback or fire aspect is added.
        float damage = (float) getAttributeValue(Attributes.f_22281_);
        return target.m_6469_(m_269291_().mobAttack(this), damage);
    }

    /**
     * Replaces this mob by a new one of the given type at the same place, with its equipment unless
     * keepEquipment is false; this one is discarded.
     */
    @Nullable
    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) {
            return null;
        }
        T mob = type.create(m_9236_());
        if (mob == null) {
            return null;
        }
        mob.moveTo(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        mob.setSilent(m_20067_());
        if (persistenceRequired) {
            mob.setPersistenceRequired();
        }
        if (keepEquipment) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                mob.m_8061_(slot, m_6844_(slot).copy());
                m_8061_(slot, net.minecraft.world.item.ItemStack.f_41583_);
            }
        }
        m_9236_().m_7967_(mob);
        m_146870_();
        return mob;
    }

    // Thinking

    @Override
    protected void serverAiStep() {
        f_21346_.tick();
        f_21345_.tick();
        navigation.tick();
        m_8024_();
        moveControl.tick();
        lookControl.tick();
    }

    protected void m_8024_() {
    }
}
