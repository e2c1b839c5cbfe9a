/*
 * Listens on the Forge event bus to layer this mod's behaviour onto vanilla and mod mobs. Joining,
 * ticking, attack, fall, death, drop, knockback, spawn and effect events each adjust goals,
 * targets, effects, drops or spawns. Per-entity tick counters in RVCapHelper are kept in step with
 * the MARKED and PRESSING_GAZE effects and with the time bomb's flash. Applying TIME_BOMB submits
 * a TimeBombTask to TimedEvents, which counts ticks and then sets off a custom explosion around
 * the carrier.
 */
package com.lanvelin.royalvariations.common.events;

import com.lanvelin.royalvariations.client.particles.DTParticleOption;
import com.lanvelin.royalvariations.client.particles.MarkParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.client.particles.RoyalExplosionParticleOption;
import com.lanvelin.royalvariations.client.particles.RoyalGlowParticleOption;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.common.entities.ai.ChosenVictimGoal;
import com.lanvelin.royalvariations.common.entities.ai.GazeGoal;
import com.lanvelin.royalvariations.common.entities.hostile.RoyalCreeper;
import com.lanvelin.royalvariations.common.entities.neutral.RoyalEnderman;
import com.lanvelin.royalvariations.common.entities.projectile.SpectralAnvil;
import com.lanvelin.royalvariations.common.items.RVItems;
import com.lanvelin.royalvariations.common.items.armor.RVArmorMaterials;
import com.lanvelin.royalvariations.common.network.RVNetwork;
import com.lanvelin.royalvariations.common.network.server.SRemoveEffectPacket;
import com.lanvelin.royalvariations.config.RVConfig;
import com.lanvelin.royalvariations.utils.CuriosFinder;
import com.lanvelin.royalvariations.utils.CustomExplosion;
import com.lanvelin.royalvariations.utils.EventTask;
import com.lanvelin.royalvariations.utils.ItemHelper;
import com.lanvelin.royalvariations.utils.MobUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "royalvariations", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RVEvents {

	@SubscribeEvent
	public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
		
		Entity entity = event.getEntity();
		Level world = event.getLevel();

		if(entity instanceof LivingEntity && !world.m_5776_())
		{

			if(entity instanceof Mob) {
				Mob mobEntity = (Mob) entity;
				// Any EnderMan subclass gets GazeGoal, not only RoyalEnderman.
				if(mobEntity instanceof EnderMan) {
					mobEntity.f_21346_.m_25352_(0, new GazeGoal<>(mobEntity, LivingEntity.class));
				}
				
				// ChosenVictimGoal goes only to mobs whose m_6336_ is f_21641_ and that have no
				// owner: a non-ownable mob qualifies, an OwnableEntity only while m_269323_
				// returns null.
				if (mobEntity.m_6336_() == MobType.f_21641_) {
					if (!(mobEntity instanceof OwnableEntity) || ((OwnableEntity) mobEntity).m_269323_() == null) {
						mobEntity.f_21346_.m_25352_(0, new ChosenVictimGoal<>(mobEntity, LivingEntity.class));
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void LivingEffects(LivingEvent.LivingTickEvent event) {
		LivingEntity livingEntity = event.getEntity();
		
		if (livingEntity != null && !livingEntity.m_9236_().f_46443_) {
			
			if(RVCapHelper.isFlashing(livingEntity))
				RVCapHelper.decreaseFlashTick(livingEntity);
			
			// While MARKED is present the counter is reset to 5 every tick; once the effect ends
			// it is zeroed a single time, since isMarked then turns false.
			if(livingEntity.m_21023_(RVEffects.MARKED.get()))
				RVCapHelper.setMarkedTick(livingEntity, 5);
			else if(RVCapHelper.isMarked(livingEntity))
				RVCapHelper.setMarkedTick(livingEntity, 0);
			
			if(livingEntity.m_21023_(RVEffects.PRESSING_GAZE.get()))
				RVCapHelper.setGazeTick(livingEntity, 5);
			else if(RVCapHelper.isGazed(livingEntity))
				RVCapHelper.setGazeTick(livingEntity, 0);
			
			// A skeleton whose current target satisfies m_21224_ has that target cleared, so it
			// stops holding on to it.
			if (livingEntity instanceof AbstractSkeleton) {
				AbstractSkeleton skeleton = (AbstractSkeleton) livingEntity;
				if (skeleton.m_5448_() != null && skeleton.m_5448_().m_21224_()) {
					skeleton.m_6710_(null);
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void LivingTargetEvent(LivingChangeTargetEvent event) {
		LivingEntity attacker = event.getEntity();
		LivingEntity target = event.getOriginalTarget();
		
		if(attacker instanceof IronGolem && target instanceof RoyalCreeper) {
			event.setNewTarget(null);
		}
	}
	
	@SubscribeEvent
	public static void LivingAttackEffects(LivingAttackEvent event) {
		LivingEntity livingEntity = event.getEntity();
		Level level = event.getEntity().m_9236_();

		if (livingEntity != null && livingEntity.m_6084_() && EntitySelector.f_20406_.test(livingEntity)) {
			
			//Royal Knight armor set effect
			if (ItemHelper.armorSet(livingEntity, RVArmorMaterials.ROYAL_KNIGHT))
			{
				// Triggers at 40% health or less, e.g. 8 of 20, and only while KNIGHTLY_FORTITUDE
				// is absent, so it fires once per effect duration.
				if ((livingEntity.m_21223_() <= livingEntity.m_21233_() * 0.4) && !livingEntity.m_21023_(RVEffects.KNIGHTLY_FORTITUDE.get())) {
					
					if (level instanceof ServerLevel serverLevel) {
						livingEntity.m_7292_(new MobEffectInstance(RVEffects.KNIGHTLY_FORTITUDE.get(), 400, 0));
						serverLevel.m_8767_(RVParticleTypes.AURA_OF_PROTECTION.get(), livingEntity.m_20185_(), livingEntity.m_20186_() + 1.4F, livingEntity.m_20189_(), 
								Mth.m_216271_(livingEntity.m_217043_(), 3, 6), 0.3, 0.35, 0.3, 0.1);
					}
					
					// Scans a box reaching 5.5 blocks from the wearer's position on each axis for
					// creatures owned by the wearer.
					List<Entity> list = level.m_45976_(Entity.class, new AABB(livingEntity.m_20182_(), livingEntity.m_20182_()).m_82400_(5.5D));
					for (Entity entity : list) {
						if (entity instanceof LivingEntity) {
							LivingEntity living = (LivingEntity) entity;
							
							// Ownership is tested by reference, so only a pet whose m_269323_ is
							// this exact wearer gets the stronger amplifier 1 buff for 400 ticks.
							if(living instanceof OwnableEntity && ((OwnableEntity)living).m_269323_() == livingEntity) {
								if (level instanceof ServerLevel serverLevel) {
									living.m_7292_(new MobEffectInstance(RVEffects.KNIGHTLY_FORTITUDE.get(), 400, 1));
									serverLevel.m_8767_(RVParticleTypes.AURA_OF_PROTECTION.get(), entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(), 
											Mth.m_216271_(living.m_217043_(), 3, 5), 0.2, 0.3, 0.2, 0.1);
								}
							}
						}
					}
					
					// Sound is played through m_5594_ when m_5776_ is false and through m_7785_
					// otherwise, so the same cue covers either side.
					if (!level.m_5776_())
						level.m_5594_(null, livingEntity.m_20183_(), SoundEvents.f_11669_, SoundSource.NEUTRAL, 0.6F, 0.9F);
					else
						level.m_7785_(livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11669_, SoundSource.NEUTRAL, 0.6F, 0.9F, false);

				}
			}
			
			//Chance to summon an Anvil when you hit something
			if(event.getSource().m_7639_() instanceof Player) {
				Player player = (Player) event.getSource().m_7639_();
				// Four conditions must all hold: the gauntlet curio is worn, the target is not an
				// ally, m_41519_ is false for the gauntlet, and a 15% roll succeeds.
				if(CuriosFinder.hasCurio(player, RVItems.SPECTRAL_GAUNTLET.get()) && !MobUtil.areAllies(player, livingEntity) 
						&& !player.m_36335_().m_41519_(RVItems.SPECTRAL_GAUNTLET.get()) && level.m_213780_().m_188501_() <= 0.15F) {
					SpectralAnvil anvil = new SpectralAnvil(level, player);
					
					// The anvil starts one block above the taller of the two, e.g. player 1.8 and
					// target 0.9 puts it 2.8 above the target's feet.
					float height = Math.max(player.m_20206_(), livingEntity.m_20206_());
					
					anvil.m_146884_(livingEntity.m_20182_().m_82520_(0, height + 1, 0));
					// The 140 value is applied to the gauntlet only when m_7967_ accepts the
					// anvil, so a failed spawn costs nothing.
					if (level.m_7967_(anvil)) {
						player.m_36335_().m_41524_(RVItems.SPECTRAL_GAUNTLET.get(), 140);
					}
				}
			}
		}
	}

	
	@SubscribeEvent
	public static void onLivingFall(LivingFallEvent event) {
		if(!event.getEntity().m_9236_().f_46443_) {
			if(event.getEntity().m_21023_(RVEffects.HEAVINESS_OF_THE_END.get())) {
				// Adds a flat 0.2 to the multiplier, e.g. 1.0 becomes 1.2, so fall damage grows by
				// 20% of base.
				event.setDamageMultiplier(event.getDamageMultiplier() + 0.2F);
			}
		}
	}
	
	@SubscribeEvent
	public static void onLivingDeath(LivingDeathEvent event) {
		// On death a TRAPPED entity loses the effect locally, and every client is told by packet
		// with the entity id and effect id.
		if(!event.getEntity().m_9236_().f_46443_)
			if(event.getEntity().m_21023_(RVEffects.TRAPPED.get())) {
				event.getEntity().m_21195_(RVEffects.TRAPPED.get());
				RVNetwork.sendToALL(new SRemoveEffectPacket(event.getEntity().m_19879_(), MobEffect.m_19459_(RVEffects.TRAPPED.get())));
			}
	}
	
	@SubscribeEvent
	public static void DropEvents(LivingDropsEvent event) {
		
		if(event.getEntity() != null) {
			if(event.getEntity() instanceof Zombie && ((Zombie)event.getEntity()).m_6844_(EquipmentSlot.HEAD).m_150930_(RVItems.ROYAL_KNIGHT_HELMET.get())) 
			{
				// Base 10% chance plus 1% per looting level, e.g. looting 3 gives 0.13, for a
				// zombie wearing the royal knight helmet.
				float chance = 0.1F;
				chance += event.getLootingLevel() / 100.0F;

				if(((Zombie)event.getEntity()).m_9236_().f_46441_.m_188501_() <= chance)
					event.getDrops().add(ItemHelper.itemEntityDrop((Zombie)event.getEntity(), new ItemStack(RVItems.ROYAL_ARMOR_FRAGMENTS.get())));
			}
			
			// Victims killed by a RoyalCreeper drop a matching skull while canDropMobsSkull allows
			// it; each drop raises the creeper's counter.
			if(event.getSource().m_7639_() instanceof RoyalCreeper) {
				RoyalCreeper creeper = (RoyalCreeper) event.getSource().m_7639_();
				
				if(creeper.canDropMobsSkull()) {
					if(event.getEntity() instanceof Creeper) {
						creeper.increaseDroppedSkulls();
						((Creeper)event.getEntity()).m_19998_(Items.f_42682_);
					}
					else if (event.getEntity() instanceof Skeleton) {
						creeper.increaseDroppedSkulls();
						((Skeleton)event.getEntity()).m_19998_(Items.f_42678_);
					}
					else if (event.getEntity() instanceof Zombie) {
						creeper.increaseDroppedSkulls();
						((Zombie)event.getEntity()).m_19998_(Items.f_42681_);
					}
					else if (event.getEntity() instanceof WitherSkeleton) {
						creeper.increaseDroppedSkulls();
						((WitherSkeleton)event.getEntity()).m_19998_(Items.f_42679_);
					}
					else if (event.getEntity() instanceof Piglin) {
						creeper.increaseDroppedSkulls();
						((Piglin)event.getEntity()).m_19998_(Items.f_260451_);
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void onKnockback(LivingKnockBackEvent event) {
		// TRAPPED entities ignore knockback entirely because the event is cancelled.
		if(event.getEntity().m_21023_(RVEffects.TRAPPED.get())) {
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
		// Limits natural and chunk-generation RoyalEnderman spawns in level f_46430_; other spawn
		// types and levels pass unchanged.
		if (event.getEntity() instanceof RoyalEnderman && event.getLevel().m_6018_().m_46472_() == Level.f_46430_) {
			if (event.getSpawnType() == MobSpawnType.NATURAL || event.getSpawnType() == MobSpawnType.CHUNK_GENERATION) {
				// The config value is a percentage, e.g. 25 gives 0.25, so a roll above 0.25
				// cancels and about 75% of such spawns are blocked.
				if (event.getLevel().m_213780_().m_188501_() > RVConfig.RoyalEndermanEndSpawnChance.get() * 0.01F) {
					event.setSpawnCancelled(true);
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void PotionApplyEvents(MobEffectEvent.Applicable event) {
		LivingEntity livingEntity = event.getEntity();
		MobEffectInstance instance = event.getEffectInstance();

		// DENY stops UNDEAD_RUSH from applying to any entity whose m_6336_ is not f_21641_.
		if(instance.m_19544_() == RVEffects.UNDEAD_RUSH.get() && livingEntity.m_6336_() != MobType.f_21641_) 
		{
			event.setResult(Event.Result.DENY);
		}
		
		if(instance.m_19544_() == RVEffects.DAZED.get()) {
			if(livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
				// Spawns between 4 and 6 star particles, spread 0.35 horizontally and 0.2
				// vertically, at head height.
				serverLevel.m_8767_(RVParticleTypes.DAZED_STAR.get(), livingEntity.m_20185_(), livingEntity.m_20186_() + 1.6, livingEntity.m_20189_(), 
						serverLevel.m_213780_().m_216332_(4, 6), 0.35, 0.2, 0.35, 0.2);
			}
		}
		
		if(instance.m_19544_() == RVEffects.MARKED.get() && livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
			//Spawn Mark particles only if it was not previously marked
			if (livingEntity.m_6084_() && !livingEntity.m_21023_(RVEffects.MARKED.get())) {
				// The particle option carries the entity id, with one particle placed one block
				// above the head.
				serverLevel.m_8767_(new MarkParticleOption(livingEntity.m_19879_()), livingEntity.m_20185_(), 
						livingEntity.m_20186_() + livingEntity.m_20206_() + 1, livingEntity.m_20189_(), 1, 
						0.0, 0.0, 0.0, 1.0);
				serverLevel.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11686_, livingEntity.m_5720_(), 1.0F, 0.8F);
			}
		}
		
		if(instance.m_19544_() == RVEffects.PRESSING_GAZE.get()) {
			// The first application of PRESSING_GAZE also adds f_216964_ for 80 ticks with
			// amplifier 0 and both booleans false.
			if(livingEntity.m_9236_() instanceof ServerLevel && livingEntity.m_6084_() && !livingEntity.m_21023_(RVEffects.PRESSING_GAZE.get())) {
				livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false));
			}
		}
		
		if(instance.m_19544_() == RVEffects.TIME_BOMB.get() && livingEntity.m_9236_() instanceof ServerLevel serverLevel) {
			
			//Spawn time bomb particles only if it was not previously set
			if (livingEntity.m_6084_() && !livingEntity.m_21023_(RVEffects.TIME_BOMB.get())) {
				serverLevel.m_8767_(new DTParticleOption(livingEntity.m_19879_()), livingEntity.m_20185_(), 
						livingEntity.m_20186_() + livingEntity.m_20206_() + 1, livingEntity.m_20189_(), 1, 
						0.0, 0.0, 0.0, 1.0);
				
				// The task holds the UUID, not the entity, so it looks the entity up again each
				// tick and survives it being unloaded.
				TimedEvents.submitTask("royalvariations:time_bomb", new TimeBombTask(livingEntity.m_20148_(), serverLevel));
			}
		}
	}
	
	 /**
	  * Countdown for one time-bombed entity; startTask zeroes the counter, tickTask advances it,
	  * and getAsBoolean decides whether to explode.
	  */
	 public static class TimeBombTask implements EventTask {
	        /**
	         * 20 * 4 + 3 = 83 ticks; the flash begins at tick 73.
	         */
	        public static int TIME = 20 * 4 + 3; //Ticks after which the time bomb explodes
	        public UUID entity;
	        public ServerLevel level;
	        public int tick;

	        public TimeBombTask(UUID entity, ServerLevel level) {
	            this.entity = entity;
	            this.level = level;
	        }
	        
	        @Override
	        public void startTask() {
	            this.tick = 0;
	        }
	        
	        @Override
	        public void tickTask() {
	            ++this.tick;
	            
	            if(level.m_8791_(entity) instanceof LivingEntity) {
	            	LivingEntity livingEntity = (LivingEntity) level.m_8791_(entity);
	            	
	            	// Sets a 10-tick flash exactly at TIME - 10, so the flash counter, decremented
	            	// each tick in LivingEffects, runs out close to tick 83.
	            	if(tick == TIME - 10) {
	            		RVCapHelper.setFlashTick(livingEntity, 10);
	            	} 
	            }
	        }
	        
	        @Override
	        public boolean getAsBoolean() {
	        	boolean flag = false;
	        	
	        	if(level.m_8791_(entity) instanceof LivingEntity) {
	        		LivingEntity livingEntity = (LivingEntity) level.m_8791_(entity);
	        		
	        		if(livingEntity.m_21023_(RVEffects.TIME_BOMB.get())) {
	        			// Until the count reaches TIME nothing happens and false is returned, so
	        			// the bomb stays armed.
	        			if (tick >= TIME) {
	        				flag = true;
	        			}
	        			
	        			
	        			if (flag) {
	    	        		//Remember: We are on the server
	        				level.m_8767_(new RoyalExplosionParticleOption(3.0F), livingEntity.m_20185_(), 
	        						livingEntity.m_20186_() + livingEntity.m_20206_() / 2.0, livingEntity.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
	        				level.m_8767_(new RoyalGlowParticleOption(1.0F, 1.0F, 1.0F, 6.0F, 2), livingEntity.m_20185_(), 
	        						livingEntity.m_20186_() + livingEntity.m_20206_() / 2.0, livingEntity.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
	        				// Pitch is (1 + (a - b) * 0.2) * 0.7 with a and b random in [0, 1),
	        				// giving roughly 0.56 to 0.84.
	        				level.m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_11913_, livingEntity.m_5720_(), 4.0F, (1.0F + (level.m_213780_().m_188501_() - level.m_213780_().m_188501_()) * 0.2F) * 0.7F);
	        				// Built with 6.0F and 9.0F and a source from m_269093_ with a null
	        				// argument; explodeHurt is overridden to filter who takes damage.
	        				new CustomExplosion(level, livingEntity, level.m_269111_().m_269093_(null), livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), 6.0F, 9.0F) {
	        										@Override
	        						    			public void explodeHurt(Entity target, DamageSource damageSource, double x, double y, double z, double seen, float actualDamage) {
	        						    				// RoyalCreeper entities and those failing f_20406_
	        						    				// take no damage; every other hit target is hurt
	        						    				// through the base method.
	        						    				if (EntitySelector.f_20406_.test(target) && !(target instanceof RoyalCreeper)) {
	        						    					super.explodeHurt(target, damageSource, x, y, z, seen, actualDamage);

	        						    					// After damage, targets that pass notMonsterOrAnimal
	        						    					// and are living also get DAZED for 260 ticks.
	        						    					if (MobUtil.notMonsterOrAnimal(target) && target instanceof LivingEntity) {
	        						        	        		((LivingEntity)target).m_7292_(new MobEffectInstance(RVEffects.DAZED.get(), 260));
	        						        	        	}
	        						    				}
	        						    			}
	        										};
	        				// Removing TIME_BOMB after the blast stops any later check from
	        				// finding the effect again.
	        				livingEntity.m_21195_(RVEffects.TIME_BOMB.get());
	        			}
	        		}
	        		else 
	        			flag = true;
	        	}
	        	else {
	        		flag = true;
	        	}
	        	
	        	return flag;
	        }
	    }
}
