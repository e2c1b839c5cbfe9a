/*
 * A net variant of TangleEntity that adds a way to cut it. When it takes damage from a living
 * source under one of three source ids, and that entity's held item matches an item tag, it calls
 * burrow. burrow bursts SCRAPS_NET particles on the server, plays a sound and calls m_146870_. The
 * three constructors only fix the type to RVEntityType.NET and pass the owner plus either a target
 * entity or a block position on to TangleEntity.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.entities.RVEntityType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class NetEntity extends TangleEntity {

    public NetEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public NetEntity(Level level, @Nullable LivingEntity owner, Entity target) {
        super(RVEntityType.NET.get(), level, owner, target);
    }

    public NetEntity(Level level, @Nullable LivingEntity owner, BlockPos blockPos) {
        super(RVEntityType.NET.get(), level, owner, blockPos);
    }

    /**
     * Left empty without a super call, so no synched data is defined at this level.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        // A direct melee hit with an axe cuts the net
        if (source.m_7640_() instanceof LivingEntity livingEntity) {
            // The ids are compared as exact strings, so any other source id never cuts the net,
            // even with a matching item. burrow runs before super, so the damage still goes to
            // TangleEntity after burrow has finished.
            if ((source.m_19385_().equals("mob") || source.m_19385_().equals("player") || source.m_19385_().equals("goety.summon")) && livingEntity.m_21205_().m_204117_(ItemTags.f_271388_)) {
                burrow();
            }
        }
        return super.m_6469_(source, damage);
    }

    @Override
    public void burrow() {
        // The particle burst happens only when the level is a ServerLevel, while the sound and
        // m_146870_ below run on either side.
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(RVParticleTypes.SCRAPS_NET.get(), this.m_20185_(), this.m_20186_() + 0.5F, this.m_20189_(), serverLevel.m_213780_().m_216332_(4, 6), 0.35D, 0.2D, 0.35D, 0.2D);
        }
        this.m_216990_(SoundEvents.f_12033_);
        this.m_146870_();
    }
}
