/*
 * A stationary bomb built on Mob that counts down a fuse kept in synched data. At zero it calls
 * m_146870_ and, on the server, sets off two blasts: a TNT-style level explosion of power 9, then
 * a CustomExplosion whose explodeHurt only applies DAZED. The position constructors set the fuse
 * to 40, while the synched default is 80. On its first step it plays the ROYAL_BOMB sound and, on
 * the server, bursts particles; on clients it drives startAnimationState. The owner is held in a
 * plain field and returned from m_19749_.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.init.RVSounds;
import com.lanvelin.royalvariations.utils.CustomExplosion;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RoyalBomb extends Mob implements TraceableEntity {
    /**
     * The fuse lives in synched entity data so both sides read one value; getFuse and setFuse are
     * its accessors here.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE_ID = SynchedEntityData.m_135353_(RoyalBomb.class, EntityDataSerializers.f_135028_);
    @Nullable
    private LivingEntity owner;
    public AnimationState startAnimationState = new AnimationState();

    public RoyalBomb(EntityType<? extends RoyalBomb> type, Level level) {
        super(type, level);
        this.f_19850_ = true;
    }

    public RoyalBomb(Level level, double x, double y, double z, @Nullable LivingEntity owner) {
        this(RVEntityType.ROYAL_BOMB.get(), level);
        this.m_6034_(x, y, z);
        // Overrides the default of 80 set in m_8097_, so bombs made here count down from 40.
        this.setFuse(40);
        this.f_19854_ = x;
        this.f_19855_ = y;
        this.f_19856_ = z;
        this.owner = owner;
    }

    public RoyalBomb(Level level, Vec3 vec3, @Nullable LivingEntity owner) {
        this(level, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, owner);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FUSE_ID, 80);
    }

    @Override
    public boolean m_20147_() {
        return true;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return true;
    }

    @Override
    public boolean m_5789_() {
        return false;
    }

    @Override
    protected Entity.MovementEmission m_142319_() {
        return Entity.MovementEmission.NONE;
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // Clients only drive the start animation from f_19797_. On the server, the step where
            // f_19797_ is 1 bursts five GOLDEN_TRAIL particles with random values scaled by 0.02.
            this.startAnimationState.m_216982_(this.f_19797_);
        } else {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                if (this.f_19797_ == 1) {
                    for (int i = 0; i < 5; ++i) {
                        double d0 = serverLevel.f_46441_.m_188583_() * 0.02D;
                        double d1 = serverLevel.f_46441_.m_188583_() * 0.02D;
                        double d2 = serverLevel.f_46441_.m_188583_() * 0.02D;
                        serverLevel.m_8767_(RVParticleTypes.GOLDEN_TRAIL.get(), this.m_20208_(1D), this.m_20187_(), this.m_20262_(1D), 0, d0, d1, d2, 0.5);
                    }
                }
            }
        }
        // The sound call and the fuse countdown below run on both sides; the synched fuse is
        // written on every step.
        if (this.f_19797_ == 1) {
            this.m_216990_(RVSounds.ROYAL_BOMB.get());
        }
        // The fuse is lowered first and then tested. With fuse 40, the 40th call takes it to 0 and
        // fires. A fuse of 0 or less, for example read from NBT, fires on the next call.
        int i = this.getFuse() - 1;
        this.setFuse(i);
        if (i <= 0) {
            this.m_146870_();
            // Explosions are created only on the server; a client copy just runs m_146870_.
            if (!this.m_9236_().f_46443_) {
                explode();
            }
        } else {
            this.m_20073_();
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(RVParticleTypes.SPARKLE.get(), this.m_20185_(), this.m_20186_() + 0.9D, this.m_20189_(), 1, 0.2D, 0.2D, 0.2D, 0.1D);
            }
        }
    }

    protected void explode() {
        // The level explosion uses power 9 at the y from m_20227_(0.0625D). The second blast is
        // centred on the raw y with 10 + 9 = 19.
        float power = 9.0F;
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(), power, Level.ExplosionInteraction.TNT);
        // Second blast leaves everything caught in it dazed
        new CustomExplosion(this.m_9236_(), this, this.m_269291_().m_269036_(this, this), this.m_20185_(), this.m_20186_(), this.m_20189_(), 10.0F + power, 1.0F) {
            @Override
            public void explodeHurt(Entity target, DamageSource damageSource, double x, double y, double z, double seen, float actualDamage) {
                // This override deals no damage itself. Only living targets that pass
                // EntitySelector.f_20406_, other than the bomb, get DAZED for 200 ticks.
                if (target instanceof LivingEntity livingEntity) {
                    if (EntitySelector.f_20406_.test(target) && target != RoyalBomb.this) {
                        livingEntity.m_7292_(new MobEffectInstance(RVEffects.DAZED.get(), 200));
                    }
                }
            }
        };
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        // The fuse is stored as a short under "Fuse" and read back into setFuse below.
        compoundTag.m_128376_("Fuse", (short) this.getFuse());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setFuse(compoundTag.m_128448_("Fuse"));
    }

    @Nullable
    public LivingEntity getOwner() {
        return this.owner;
    }

    @Override
    protected float m_6431_(Pose pose, EntityDimensions sizeIn) {
        return 0.15F;
    }

    public void setFuse(int fuse) {
        this.f_19804_.m_135381_(DATA_FUSE_ID, fuse);
    }

    public int getFuse() {
        return this.f_19804_.m_135370_(DATA_FUSE_ID);
    }

    @Nullable
    @Override
    public Entity m_19749_() {
        // Returns the stored owner, which may be null.
        return this.getOwner();
    }
}
