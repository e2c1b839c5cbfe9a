/*
 * An arrow that leaves a trace particle ahead of itself while f_36703_ is false. When marking is
 * on, it gives the living entity it hits a 300-tick MARKED effect. Every constructor applies the
 * same m_36781_(2.4D) and m_36735_(2) settings, and the marking flag is saved to NBT and read back
 * under "Marking". A successful mark from a non-player shooter on an entity that
 * MobUtil.notMonsterOrAnimal accepts also turns nearby hostile mobs on it. The hit filter drops
 * the shooter and its allies, but keeps a mob shooter's current target.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class RoyalArrow extends Arrow {
    /**
     * Defaults to true and is public as well as set through setMarking. It is read from NBT only
     * when the key is present, so a tag without it keeps true.
     */
    public boolean marking = true;
    public RoyalArrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
        m_36781_(2.4D);
        m_36735_(2);
    }

    public RoyalArrow(Level level, double x, double y, double z) {
        super(level, x, y, z);
        m_36781_(2.4D);
        m_36735_(2);
    }

    public RoyalArrow(Level level, LivingEntity shooter) {
        super(level, shooter);
        m_36781_(2.4D);
        m_36735_(2);
    }

    @Override
    public EntityType<?> m_6095_() {
        return RVEntityType.ROYAL_ARROW.get();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128379_("Marking", this.marking);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128441_("Marking")) {
            marking = compoundTag.m_128471_("Marking");
        }
    }

    public void setMarking(boolean marking) {
        this.marking = marking;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_36703_) {
            Vec3 vec3 = this.m_20184_();
            // Position plus current velocity gives the point the arrow reaches next; the trace
            // particle is placed there with zero speed.
            double d0 = this.m_20185_() + vec3.f_82479_;
            double d1 = this.m_20186_() + vec3.f_82480_;
            double d2 = this.m_20189_() + vec3.f_82481_;

            this.m_9236_().m_7106_(RVParticleTypes.ROYAL_ARROW_TRACE.get(), d0, d1, d2, 0, 0, 0);
        }
    }

    @Override
    protected void m_7761_(LivingEntity livingEntity) {
        super.m_7761_(livingEntity);
        if (marking) {
            int amp = 1;
            // Amplifier starts at 1 and drops to 0 when either the hit entity or the shooter is a
            // Player. For example, a player's arrow always marks at 0.
            if (livingEntity instanceof Player || this.m_19749_() instanceof Player) {
                amp = 0;
            }
            boolean shouldMark = true;
            if (this.m_19749_() instanceof Mob mob) {
                // A Mob shooter marks only targets that notMonsterOrAnimal accepts or that are its
                // own m_5448_. Any other shooter, and a missing shooter, always marks.
                shouldMark = MobUtil.notMonsterOrAnimal(livingEntity) || mob.m_5448_() != null && mob.m_5448_() == livingEntity;
            }
            if (shouldMark) {
                // Nearby mobs are retargeted only when m_7292_ returns true for the effect, and
                // never when the shooter is a Player.
                if (livingEntity.m_7292_(new MobEffectInstance(RVEffects.MARKED.get(), 300, amp))) {
                    if (!(this.m_19749_() instanceof Player)) {
                        if (MobUtil.notMonsterOrAnimal(livingEntity)) {
                            // Hostile mobs nearby turn on the marked entity
                            List<Mob> list = livingEntity.m_9236_().m_45976_(Mob.class, livingEntity.m_20191_().m_82400_(32));
                            for (Mob mob : list) {
                                if (mob instanceof Enemy && !(mob instanceof NeutralMob) && !MobUtil.areAllies(livingEntity, mob)) {
                                    if (EntitySelector.f_20406_.test(livingEntity)) {
                                        mob.m_6710_(livingEntity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected boolean m_5603_(Entity pEntity) {
        // Order matters: the shooter is always excluded, and a mob shooter's current target passes
        // even when it is an ally. Only after that are allies rejected, and everything else falls
        // back to the superclass check.
        if (this.m_19749_() != null) {
            if (pEntity == this.m_19749_()) {
                return false;
            } else if (this.m_19749_() instanceof Mob mob && mob.m_5448_() == pEntity) {
                return super.m_5603_(pEntity);
            } else if (MobUtil.areAllies(this.m_19749_(), pEntity)) {
                return false;
            }
        }
        return super.m_5603_(pEntity);
    }

    @Override
    protected ItemStack m_7941_() {
        // Builds a new ROYAL_ARROW stack on each call.
        return new ItemStack(RVItems.ROYAL_ARROW.get());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet, so clients can build this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
