/*
 * A base class for royal hostile mobs that adds a persisted bless cooldown, counted down on the
 * server, a royal-spirit particle on death and a 20-point experience reward. It also copies the
 * sun-burning step of a mob's AI update, with a helmet guard, which only runs when a subclass
 * makes isSunSensitive return true.
 */
package com.lanvelin.royalvariations.common.entities.hostile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class RoyalMonster extends Monster
{
    /**
     * Cooldown in ticks before knighting may run again. Subclass goals set it, the server tick
     * lowers it to 0, and it is saved as "BlessCool".
     */
    public int knightCool;
    public RoyalMonster(EntityType<? extends Monster> type, Level level)
    {
        super(type, level);
        this.f_21364_ = 20;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag)
    {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("BlessCool", this.knightCool);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag)
    {
        super.m_7378_(compoundTag);
        // A missing key leaves the cooldown at 0, so knighting is ready at once.
        if (compoundTag.m_128441_("BlessCool"))
        {
            this.knightCool = compoundTag.m_128451_("BlessCool");
        }
    }


    @Override
    public void m_142687_(Entity.RemovalReason reason)
    {
        // The particle is sent only when removal is a kill, and before the parent removal runs.
        if (reason == Entity.RemovalReason.KILLED)
        {
            if (this.m_9236_() instanceof ServerLevel serverLevel)
            {
                serverLevel.m_8767_(RVParticleTypes.ROYAL_SPIRIT.get(), this.m_20185_() + 0.5D, this.m_20186_() + 1D, this.m_20189_() + 0.5D, 1, 0.0D, 0.0D, 0.0D, 0.1D);
            }
        }
        super.m_142687_(reason);
    }

    protected boolean isSunSensitive()
    {
        return false;
    }

    public void m_8119_()
    {
        super.m_8119_();
        if (!this.m_9236_().f_46443_)
        {
            if (this.knightCool > 0)
            {
                this.knightCool = this.knightCool - 1;
            }
        }
    }

    /**
     * In sunlight, a helmet takes 0 or 1 random damage and blocks the fire. When its damage
     * reaches the maximum it breaks and the slot is emptied. Without a helmet, the mob burns for 8
     * seconds.
     */
    public void m_8107_()
    {
        if (this.m_6084_())
        {
            boolean flag = this.isSunSensitive() && this.m_21527_();
            if (flag)
            {
                ItemStack itemstack = this.m_6844_(EquipmentSlot.HEAD);
                if (!itemstack.m_41619_())
                {
                    if (itemstack.m_41763_())
                    {
                        itemstack.m_41721_(itemstack.m_41773_() + this.f_19796_.m_188503_(2));
                        if (itemstack.m_41773_() >= itemstack.m_41776_())
                        {
                            this.m_21166_(EquipmentSlot.HEAD);
                            this.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
                        }
                    }

                    flag = false;
                }

                if (flag)
                {
                    this.m_20254_(8);
                }
            }
        }

        super.m_8107_();
    }
}
