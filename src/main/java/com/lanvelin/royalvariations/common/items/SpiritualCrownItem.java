/*
 * Converts certain vanilla mobs into the mod's royal variants when a player uses the crown on
 * them. On the server, the interaction picks a target type from the mob's class, plays a sound,
 * fires an advancement trigger, consumes one crown and queues a ConversionTask with TimedEvents.
 * The task finds the mob by UUID each time it runs, starts a flashing state, holds the mob still
 * while it flashes, and replaces it with the chosen type once the flashing ends. The tooltip adds
 * two shift-only lines.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.client.particles.RoyalGlowParticleOption;
import com.lanvelin.royalvariations.common.capabilities.misc.RVCapHelper;
import com.lanvelin.royalvariations.common.entities.RVEntityType;
import com.lanvelin.royalvariations.common.events.TimedEvents;
import com.lanvelin.royalvariations.utils.EventTask;
import com.lanvelin.royalvariations.utils.ItemHelper;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SpiritualCrownItem extends Item {

	public SpiritualCrownItem() {
		super(new Item.Properties());
	}
	
	public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		// Works only on the server, on a live target that is not already flashing; the flashing
		// check stops a second crown from being spent on a mob that is already converting.
		if (!RVCapHelper.isFlashing(target) && player.m_9236_() instanceof ServerLevel && target.m_6084_()) {
		 EntityType<? extends Mob> entityType = null;
		 // Checked with instanceof in this order, so subclasses of each vanilla type convert too;
		 // any other mob leaves entityType null and the crown is not used.
		 if (target instanceof Zombie) {
			 entityType = RVEntityType.ROYAL_ZOMBIE.get();
		 } else if (target instanceof AbstractSkeleton) {
			 entityType = RVEntityType.ROYAL_SKELETON.get();
		 } else if (target instanceof Creeper) {
			 entityType = RVEntityType.ROYAL_CREEPER.get();
		 } else if (target instanceof EnderMan) {
			 entityType = RVEntityType.ROYAL_ENDERMAN.get();
		 } 
		 if (entityType != null) {
			 // The task stores the UUID and the server level rather than the entity, so a mob that
			 // unloads or dies is handled inside the task.
			 TimedEvents.submitTask("royalvariations:convert", new ConversionTask(target.m_20148_(), (ServerLevel) player.m_9236_(), entityType));
			 player.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_144051_, SoundSource.NEUTRAL, 0.9f, 1);
			 if (player instanceof ServerPlayer) {
		         CriteriaTriggers.f_10592_.m_23682_((ServerPlayer)player, stack);
			 }
		     // The crown is used up only after a conversion has been queued.
		     stack.m_41774_(1);
		     return InteractionResult.m_19078_(player.m_9236_().f_46443_);
		 }
		}
		return InteractionResult.PASS;
	}
	
	/**
	 * A timed task driven by TimedEvents: startTask runs once, tickTask runs while the task is
	 * pending, and getAsBoolean returning true ends it.
	 */
	public static class ConversionTask implements EventTask {
		
		public UUID entity;
		public ServerLevel level;
		public EntityType<? extends Mob> convertTo;
		

 	 	public ConversionTask(UUID entity, ServerLevel level, EntityType<? extends Mob> convertTo) {
 	 		this.entity = entity; 
 	 		this.level = level; 
 	 		this.convertTo = convertTo; 
 	 	} 
	    
 	    public void startTask() {
 	    	if (level.m_8791_(entity) instanceof Mob mob) {
 	            // Starts a flash lasting 10 ticks; getAsBoolean waits for RVCapHelper to report
 	            // that it is over.
 	            RVCapHelper.setFlashTick(mob, 10);
 	    	}
 	    }
 	    
 	    public void tickTask() {
 	    if (level.m_8791_(entity) instanceof Mob mob) {
 	       // Stops the mob's navigation and sets its move control to zero every tick, so it stays
 	       // in place while flashing.
 	       mob.m_21573_().m_26573_();
	       mob.m_21566_().m_24988_(0, 0);
 	    }
  	    }
 	    public boolean getAsBoolean() {
 	    	// The task is done when convertTo is null, when the mob can no longer be found, or
 	    	// when it has stopped flashing; otherwise it returns false and waits.
 	    	boolean flag =  convertTo == null;
 	    	
 	    	if (level.m_8791_(entity) instanceof Mob mob) {
 	    		if (!RVCapHelper.isFlashing(mob)) {
 	    			flag = true; 
 	    		}
 	    		if (flag) {
 	    			// The second argument is true; conversion may return null, in which case the
 	    			// effects still play but no rotation is copied.
 	    			Mob converted = mob.m_21406_(convertTo, true);
 	    		    level.m_8767_(RVParticleTypes.SPARKLE.get(), mob.m_20185_(), mob.m_20186_() + 1.5, mob.m_20189_(), 5, 0.4, 0.1, 0.4, 0.1);
 					 // The bound is inclusive, so a random value of 3 runs the loop for i = 0 to
 					 // 13, spawning 14 particles.
 					 for( int i = 0; i <= level.m_213780_().m_188503_(10) + 10 ; i++) {
			 			level.m_8767_(RVParticleTypes.HOLY.get(), mob.m_20208_(1.5), mob.m_20187_(), mob.m_20262_(1.5), 0, 0, 1, 0, 1D);
					 }
				 	// The glow is centred at half the mob's m_20206_ height minus 0.2, so a value
				 	// of 2.0 places it at y + 0.8.
				 	level.m_8767_(new RoyalGlowParticleOption(1, 1, 1, 1.25F, 2), mob.m_20185_(), mob.m_20186_() + (mob.m_20206_()/2 - 0.2), mob.m_20189_(), 1, 0, 0, 0, 0);
                    level.m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), SoundEvents.f_144162_, SoundSource.NEUTRAL, 0.8F, 1F);
 	                if (converted != null) {
 	                	// Copies the yaw, head, body and pitch rotations so the new mob faces the
 	                	// same way as the old one.
 	                	converted.m_146922_(mob.m_146908_());
 	                	converted.m_5616_(mob.m_6080_());
 	                	converted.m_5618_(mob.m_146908_());
 	                	converted.m_146926_(mob.m_146909_());
 	                }
 	    		}
 	    	} else {
     	    	// A mob that is missing or no longer a Mob ends the task without converting
     	    	// anything.
     	    	flag = true; 
 	    	}

 	    	return flag;
 	    }
 	    
	}

    /**
     * allows items to add custom lines of information to the mouseover description
     */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
	    super.m_7373_(stack, worldIn, tooltip, flagIn);
	    // ItemHelper decides whether the callback runs, so these lines appear only under its shift
	    // condition.
	    ItemHelper.addOnShift(tooltip, () -> addInformationAfterShift(tooltip));
	}

    	/**
     * Add information after shift on tooltip.
     */
    public void addInformationAfterShift(List<Component> tooltip) {
	    tooltip.add(Component.m_237115_("info.royalvariations.spiritual_crown"));
	    tooltip.add(Component.m_237115_("info.royalvariations.spiritual_crown_disclaimer"));
    } 
	
}
