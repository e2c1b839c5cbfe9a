package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.common.effects.RVEffects;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Something that holds its target in place (Trapped) for its life span. burrow() releases the
 * target and lets the tangle linger until the span ends.
 */
public class TangleEntity extends Entity {
    @Nullable
    private Entity target;
    @Nullable
    private UUID targetUUID;
    private int lifeSpan = 100;
    private boolean burrowed;

    public TangleEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public TangleEntity(EntityType<?> type, Level level, @Nullable LivingEntity owner, Entity target) {
        this(type, level);
        this.target = target;
        this.targetUUID = target.m_20148_();
        this.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }

    public TangleEntity(EntityType<?> type, Level level, @Nullable LivingEntity owner, BlockPos blockPos) {
        this(type, level);
        // Sits on top of the given block position, centred.
        this.m_6034_(blockPos.m_123341_() + 0.5D, blockPos.m_123342_(), blockPos.m_123343_() + 0.5D);
    }

    @Override
    protected void m_8097_() {
    }

    public void setLifeSpan(int lifeSpan) {
        this.lifeSpan = lifeSpan;
    }

    @Nullable
    protected Entity getTarget() {
        if (this.target == null && this.targetUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.target = serverLevel.m_8791_(this.targetUUID);
        }
        return this.target;
    }

    /**
     * Lets the target go; the tangle itself stays until its life span ends.
     */
    public void burrow() {
        this.release();
        this.burrowed = true;
    }

    protected void release() {
        if (this.getTarget() instanceof LivingEntity livingEntity && !this.m_9236_().f_46443_) {
            livingEntity.m_21195_(RVEffects.TRAPPED.get());
        }
        this.target = null;
        this.targetUUID = null;
    }

    /**
     * However the tangle goes (a cut net too), its target is let go.
     */
    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        this.release();
        super.m_142687_(reason);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            return;
        }
        // The span counts down every tick; at its end the target is let go and the tangle goes.
        if (--this.lifeSpan <= 0) {
            this.release();
            this.m_146870_();
            return;
        }
        if (!this.burrowed) {
            Entity entity = this.getTarget();
            if (entity != null) {
                if (!entity.m_6084_()) {
                    this.release();
                    this.m_146870_();
                    return;
                }
                // The target is kept where the tangle caught it, and stays Trapped for the
                // remaining span.
                entity.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                entity.m_20256_(Vec3.f_82478_);
                if (entity instanceof LivingEntity livingEntity && !livingEntity.m_21023_(RVEffects.TRAPPED.get())) {
                    livingEntity.m_7292_(new MobEffectInstance(RVEffects.TRAPPED.get(), this.lifeSpan, 0, false, false));
                }
            }
        }
    }

    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        this.lifeSpan = compoundTag.m_128451_("LifeSpan");
        this.burrowed = compoundTag.m_128471_("Burrowed");
        if (compoundTag.m_128403_("Target")) {
            this.targetUUID = compoundTag.m_128342_("Target");
        }
    }

    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("LifeSpan", this.lifeSpan);
        compoundTag.m_128379_("Burrowed", this.burrowed);
        if (this.targetUUID != null) {
            compoundTag.m_128362_("Target", this.targetUUID);
        }
    }
}
