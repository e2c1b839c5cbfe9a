/*
 * An anvil entity that hovers for a short count, then falls and ends in a burst of particles and
 * sound that, if it was already falling, hurts nearby living entities. The owner is kept both as a
 * cached reference and as a UUID, and only the UUID and the hovering counter are written to and
 * read from the tag. On the server each update advances the counter, traces for a hit along the
 * motion, and on a hit or a set collision flag calls onHit, which removes the entity. On the
 * client the same counter starts the spawn and fall animation states. damageTargets decides who is
 * hurt and for how long the effect lasts.
 */
package com.lanvelin.royalvariations.common.entities.projectile;

import com.lanvelin.royalvariations.client.particles.EndSplashParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.init.RVSounds;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class SpectralAnvil extends Entity {
	@Nullable
	private LivingEntity owner;
	@Nullable
	private UUID ownerUUID;
	/**
	 * Recomputed every update from hovering, so onHit only does area damage once the hover phase
	 * has passed; an earlier hit just plays effects and removes the entity.
	 */
	private boolean isDropping;
	public int hovering = 0;
	public AnimationState spawnAnimationState = new AnimationState();
	public AnimationState fallAnimationState = new AnimationState();

	public SpectralAnvil(EntityType<? extends Entity> entityType, Level level) {
		super(entityType, level);
	}

	public SpectralAnvil(Level pLevel, LivingEntity pOwner) {
		this(RVEntityType.SPECTRAL_ANVIL.get(), pLevel);
		setOwner(pOwner);
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	public boolean m_6097_() {
		return false;
	}

	@Override
	public boolean m_6087_() {
		return !this.m_213877_();
	}

	@Override
	protected void m_7378_(CompoundTag pCompound) {
		if (pCompound.m_128403_("Owner")) {
			this.ownerUUID = pCompound.m_128342_("Owner");
		}

		this.hovering = pCompound.m_128451_("hovering");
	}

	@Override
	protected void m_7380_(CompoundTag pCompound) {
		if (this.ownerUUID != null) {
			pCompound.m_128362_("Owner", this.ownerUUID);
		}

		pCompound.m_128405_("hovering", this.hovering);
	}

	@Override
	public boolean m_6051_() {
		return false;
	}

	public boolean m_5829_() {
		return true;
	}

	public void setOwner(@Nullable LivingEntity pOwner) {
		this.owner = pOwner;
		this.ownerUUID = pOwner == null ? null : pOwner.m_20148_();
	}

	@Nullable
	public LivingEntity getOwner() {
		// The lookup runs only on a server level and only while the cached reference is empty; a
		// non-living or absent result leaves owner null, so the lookup repeats on the next call.
		if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverlevel) {
			Entity entity = serverlevel.m_8791_(this.ownerUUID);
			if (entity instanceof LivingEntity) {
				this.owner = (LivingEntity)entity;
			}
		}

		return this.owner;
	}

	/**
	 * Each of the 20 particles starts 10 times its velocity behind its spawn point, for example d0
	 * = 0.01 puts it 0.1 back while moving forward 0.01.
	 */
	private void onHit() {
		if (!this.m_9236_().m_5776_()) {
			if (m_9236_() instanceof ServerLevel level) {
				for(int i = 0; i < 20; ++i) {
					double d0 = this.f_19796_.m_188583_() * 0.02D;
					double d1 = this.f_19796_.m_188583_() * 0.02D;
					double d2 = this.f_19796_.m_188583_() * 0.02D;
					double offset = 10.0D;
					level.m_8767_(RVParticleTypes.END_POOF.get(), this.m_20208_(1.0D) - d0 * offset, this.m_20187_() - d1 * offset, this.m_20262_(1.0D) - d2 * offset, 0, d0, d1, d2, 1.0D);
				}
				level.m_8767_(new EndSplashParticleOption(4f, 2), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}
			if (isDropping) {
				// Searches the bounding box inflated by 4 in every direction. An entity already
				// hit directly in the update can be passed to damageTargets again here.
				for(LivingEntity livingentity : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(4.0D), this::canHitEntity)) {
					damageTargets(livingentity);
				}
			}
			this.m_5496_(RVSounds.END_SPLASH.get(), 2.0F, 1.0F);
			this.m_5496_(SoundEvents.f_11668_, 0.5F, 1.0F);
		}

		// Removal happens on both sides, outside the server-only branch.
		this.m_146870_();
	}

	public void damageTargets(LivingEntity livingentity) {
		if (livingentity != null && ((getOwner() != null && !MobUtil.areAllies(getOwner(), livingentity)) || getOwner() == null)) {
			boolean flag = false;
			// Default effect length for non-player owners; player owners use 200.
			int time = 140;
			// Player-owned anvils hit anything except the player's own pets, and for longer
			if (getOwner() instanceof Player player && (!(livingentity instanceof OwnableEntity ownable) || ownable.m_269323_() != player)) {
				time = 200;
				flag = true;
			}
			else if (livingentity instanceof Player || livingentity.m_21023_(RVEffects.PRESSING_GAZE.get())) {
				flag = true;
			}

			if (flag) {
				// The effect is applied only when the 8.0 damage call returns true.
				if (livingentity.m_6469_(this.m_269291_().m_269104_(this, this.getOwner()), 8.0F)) {
					livingentity.m_7292_(new MobEffectInstance(RVEffects.HEAVINESS_OF_THE_END.get(), time));
				}
			}
		}
	}

	@Override
	public void m_7601_(BlockState state, Vec3 motion) {
		// Ignores the given motion and always passes the fixed vector.
		super.m_7601_(state, Vec3.f_82478_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().f_46443_) {
			hovering += 1;
			HitResult hitresult = ProjectileUtil.m_278158_(this, this::canHitEntity);
			if (hitresult.m_6662_() != HitResult.Type.MISS) {
				if (hitresult.m_6662_() == HitResult.Type.ENTITY) {
					EntityHitResult entityHit = (EntityHitResult) hitresult;
					if (entityHit.m_82443_() instanceof LivingEntity livingEntity) {
						damageTargets(livingEntity);
					}
				}
				onHit();
			}
			// These flags end the anvil even when the trace found nothing.
			if (m_20096_() || m_5830_() || f_19863_ || f_19862_) {
				onHit();
			}
		}
		else {
			// The client counts too, so its hovering value follows the server's and can drive the
			// animations.
			hovering += 1;
		}
		// The counter equals 1 only on the first update after creation, or never if a loaded value
		// is already higher.
		if (hovering == 1) {
			if (m_9236_() instanceof ServerLevel level) {
				for(int i = 0; i < 20; ++i) {
					double d0 = this.f_19796_.m_188583_() * 0.02D;
					double d1 = this.f_19796_.m_188583_() * 0.02D;
					double d2 = this.f_19796_.m_188583_() * 0.02D;
					double offset = 10.0D;
					level.m_8767_(RVParticleTypes.END_POOF.get(), this.m_20185_() - d0 * offset, this.m_20187_() - d1 * offset, this.m_20189_() - d2 * offset, 0, d0, d1, d2, 1.0D);
				}
				m_5496_(SoundEvents.f_11862_, 2.0F, 1.0F);
			}
			else {
				spawnAnimationState.m_216982_(this.f_19797_);
			}
		}
		// For a player owner the drop starts once hovering reaches 16, otherwise at 21.
		int hovertime = 20;
		if (getOwner() instanceof Player) {
			hovertime = 15;
		}
		isDropping = hovering > hovertime;
		if (!isDropping)
			this.m_20256_(Vec3.f_82478_);
		else {
			// The change accumulates: n updates into the drop, the y motion is 0.25·n below the
			// hover vector.
			this.m_20256_(this.m_20184_().m_82492_(0.0D, 0.25D, 0.0D));
			if (this.m_9236_().f_46443_) {
				// Runs every dropping update, restarting the fall animation from this.f_19797_
				// each time.
				spawnAnimationState.m_216973_();
				fallAnimationState.m_216982_(this.f_19797_);
			}
		}
		this.m_6478_(MoverType.SELF, this.m_20184_());
	}

	protected MovementEmission m_142319_() {
		return MovementEmission.NONE;
	}

	protected boolean canHitEntity(Entity target) {
		if (!target.m_5833_() && target.m_6084_() && target.m_6087_() && !target.f_19794_) {
			Entity entity = this.getOwner();
			// With no owner, every target passing the first checks is accepted.
			return entity == null || !entity.m_20365_(target);
		} else {
			return false;
		}
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
