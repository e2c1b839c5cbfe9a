// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** A skeleton; it targets players (no bow shooting here). */
public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8099_() {
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The game's skeleton also targets iron golems and baby turtles and flees wolves, but here
        // only players and attackers are targeted.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /** A finalized skeleton holds a bow. */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    /**
     * The game's skeleton shoots an arrow here, but this empty body fires nothing.
     */
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
    }
}
