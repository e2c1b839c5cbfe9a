/*
 * Stores a dimension and block position on an item stack and later teleports the user back to that
 * block. Clicking a block with an unbound telelocator writes the keys "Pos" and "Dimension" into
 * the stack's tag through addBlockTags, and getPosition reads them back as a GlobalPos.
 * Right-clicking a bound telelocator starts a timed use only when the user is in the stored
 * dimension. When the use finishes, m_5922_ moves the entity, consumes one item and hands back an
 * empty telelocator. The tooltip shows either the stored target or usage hints, based on the same
 * tag keys.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.RoyalVariations;
import com.lanvelin.royalvariations.client.particles.EndSplashParticleOption;
import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.utils.ItemHelper;
import com.lanvelin.royalvariations.utils.MathHelper;
import com.lanvelin.royalvariations.utils.ServerParticleUtil;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class RoyalTelelocator extends Item {

	/**
	 * Tag keys for the stored block; the methods below use the literal strings "Pos" and
	 * "Dimension" instead of these constants, so a rename must change both.
	 */
	public static final String TAG_POS = "Pos";
	 public static final String TAG_DIMENSION = "Dimension";
	
	 public RoyalTelelocator() {
		 // Builds the properties from the empty telelocator registry entry, so RVItems must be
		 // registered before this item is constructed.
		 super(new Properties().m_41495_(RVItems.EMPTY_ROYAL_TELELOCATOR.get()).m_41487_(1));
	 }
	 
	 public boolean m_5812_(ItemStack pStack) {
		 return hasBlock(pStack);
	    }

	 /**
	  * True when the tag holds either key; getPosition needs both keys and a dimension that
	  * parses, so a stack can pass this check and still have no usable position.
	  */
	 public static boolean hasBlock(ItemStack stack) {
		 CompoundTag compoundtag = stack.m_41783_();
	     return compoundtag != null && (compoundtag.m_128441_("Dimension") || compoundtag.m_128441_("Pos"));
	 }
	 
	private static Optional<ResourceKey<Level>> getBlockDimension(CompoundTag pCompound) {
	     // Decodes the "Dimension" tag with the Level codec; an absent or malformed value gives an
	     // empty Optional rather than an exception.
	     return Level.f_46427_.parse(NbtOps.f_128958_, pCompound.m_128423_("Dimension")).result();
	   }
	
	/** Gets the stored position of this telelocator, or null if none exists. */
	@Nullable
	public static GlobalPos getPosition(ItemStack itemStack) {
		if (itemStack.m_41619_()) {
			return null;
		} else if (!itemStack.m_41619_() && itemStack.m_41783_() != null && itemStack.m_41783_().m_128441_("Pos") && itemStack.m_41783_().m_128441_("Dimension")) {
			// The tag is known to exist at this point, so reading it cannot create a new empty tag
			// on the stack.
			return getPosition(itemStack.m_41784_());
		}
		return null;
	}

	@Nullable
	public static GlobalPos getPosition(CompoundTag pCompound) {
	     boolean hasPos = pCompound.m_128441_("Pos");
	     boolean hasDimension = pCompound.m_128441_("Dimension");
	     // Both keys must be present and the dimension must decode; otherwise this returns null.
	     if (hasPos && hasDimension) {
	         Optional<ResourceKey<Level>> optional = getBlockDimension(pCompound);
	         if (optional.isPresent()) {
	        	 BlockPos blockpos = NbtUtils.m_129239_(pCompound.m_128469_("Pos") );
	             return GlobalPos.m_122643_(optional.get(), blockpos);
	         }
	     }
	     return null;
	 }
	
  public @Nullable static BlockPos getBlockPos(ItemStack itemStack) {
	  GlobalPos globalPos = getPosition(itemStack);
		if (globalPos != null) {
			return globalPos.m_122646_();
		} else {
			return null;
		}
	 }
	
	/**
	 * The keys are compared by identity, so the result is true only when the stored dimension is
	 * the same key instance as the entity's current level key.
	 */
	public static boolean isSameDimension(LivingEntity livingEntity, ItemStack stack) {
		  GlobalPos globalPos = getPosition(stack);
		  return globalPos != null && globalPos.m_122640_() == livingEntity.m_9236_().m_46472_();
	 }
	
	public InteractionResult m_6225_(UseOnContext context) {
	      Player player = context.m_43723_();
	      InteractionHand hand = context.m_43724_();
	      BlockPos blockpos = context.m_8083_();
	      BlockState blockState = context.m_43725_().m_8055_(blockpos);
	      if (player != null) {
	    	  ItemStack held = player.m_21120_(hand);
	  	      // Binding happens only once: a stack that already has either key falls through to
	  	      // PASS and keeps its old target.
	  	      if (!held.m_41619_() && held.m_41720_() instanceof RoyalTelelocator && !hasBlock(held)) {
	  	    	    player.m_6674_(hand);
		  	    	// This gets the stack's tag, or a new one if it has none, so the keys land on
		  	    	// the held stack itself; writing the same tag back below then changes nothing
		  	    	// further.
		  	    	CompoundTag nbt = held.m_41784_();
		  	    	// The dimension comes from the player's level and the position from the
		  	    	// clicked block, not from where the player stands.
		  	    	this.addBlockTags(player.m_9236_().m_46472_(), blockpos , nbt);
		  	    	player.m_5496_(SoundEvents.f_12326_, 1.0F, 1.0F);
		  			player.m_9236_().m_7785_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), SoundEvents.f_12326_, SoundSource.PLAYERS, 1.0F, 0.45F, false);
		  			held.m_41751_(nbt);
		  			// Particles are sent only from the server-side level; on the client this step
		  			// is skipped and only the sounds play.
		  			if (player.m_9236_() instanceof ServerLevel) {
						ServerParticleUtil.blockBreakParticles(RVParticleTypes.END_POOF.get(), blockpos, blockState, (ServerLevel) player.m_9236_());
		  			}
	  	    	// Passes the level's client-side flag, so the result differs between the client
	  	    	// and the server for the same click.
	  	    	return InteractionResult.m_19078_(player.m_9236_().f_46443_);
	  	      }
	      }
	      return InteractionResult.PASS;
	}
	
	 /**
	  * Pos is written first and always; Dimension is written only if encoding succeeds, and an
	  * encoding error is sent to the mod logger instead of being thrown.
	  */
	 private void addBlockTags( ResourceKey<Level> dimension, BlockPos pos, CompoundTag tag) {
		    tag.m_128365_("Pos", NbtUtils.m_129224_(pos));
		    Level.f_46427_
	        .encodeStart(NbtOps.f_128958_, dimension)
	        .resultOrPartial(RoyalVariations.LOGGER::error)
	        .ifPresent(bTag -> tag.m_128365_("Dimension", bTag));

	 }

	  /** Called when the item is used. */ 
	  @NotNull
	  public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn) { //set active
	    ItemStack itemstack = playerIn.m_21120_(handIn);
	    // Three outcomes: bound and in the same dimension starts the use, bound elsewhere shows
	    // the outDim message, and unbound does nothing; the last two both return the m_19098_
	    // holder.
	    if (hasBlock(itemstack)) {
		    if (isSameDimension(playerIn, itemstack)) { //only allow if they're both in the same dimension 
		  	    playerIn.m_6672_(handIn);
		        return InteractionResultHolder.m_19090_(itemstack);
		    } else {
		  	    playerIn.m_5661_(Component.m_237115_("info.royalvariations.telelocator.outDim"), true);
		    }
	    }  
	    return InteractionResultHolder.m_19098_(itemstack);
	    }

	 /**
	     * Called as the item is being used by an entity.
	     */
	 @Override
	 public void m_5929_(Level worldIn, LivingEntity livingEntity, ItemStack stack, int tick) {
		 // Spawns two particles per tick around the user. For each random sample r, the x and z
		 // velocities are (r − 0.5) × 2, so r = 0.75 gives 0.5, and the y velocity is −r, so it
		 // never points upward.
		 for (int i = 0; i < 2; i++)
	        {
	            worldIn.m_7106_(ParticleTypes.f_123760_,
	                    livingEntity.m_20208_(0.5D),
	                    livingEntity.m_20187_() - 0.25D,
	                    livingEntity.m_20262_(0.5),
	                    (worldIn.f_46441_.m_188500_() - 0.5D) * 2D,
	                    -worldIn.f_46441_.m_188500_(),
	                    (worldIn.f_46441_.m_188500_() - 0.5D) * 2D);
	        }
		 super.m_5929_(worldIn, livingEntity, stack, tick);
	 }

	 /**
	     * Called when the entity finishes using this item; teleports it to the stored position.
	     */
	 @Override
	  public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
	    super.m_5922_(stack, level, entity);
	  	// The dimension is checked again here because the user may have changed level while
	  	// holding the item; if it has changed, the stack is returned unchanged and nothing is
	  	// consumed.
	  	if (this.getPosition(stack) != null) { 
		  	GlobalPos globalPos = getPosition(stack);
		  	if (globalPos != null && globalPos.m_122640_() == entity.m_9236_().m_46472_()) {
			  Vec3 vec3 = globalPos.m_122646_().m_252807_();
			  // The target is the vector from m_252807_ on the stored block, raised by 1 on y so
			  // the entity ends up one block higher. A block stored at y = 64 gives a y of 65 plus
			  // whatever offset that vector already includes.
			  entity.m_6021_(vec3.f_82479_, vec3.f_82480_ + 1D, vec3.f_82481_);
			  // The first sound call passes a null player and the second plays locally, both at
			  // the entity's new position, because the move has already been applied.
			  level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12377_.get(), entity.m_5720_(), 1.0F, 1.0F);
			  level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12377_.get(), entity.m_5720_(), 1.0F, 1.0F, false);
				if (level instanceof ServerLevel) {
					ServerLevel serverlevel = (ServerLevel)level;
		            // Twenty particles, each starting 10 times its random velocity away from the
		            // entity on every axis, so it drifts back toward the entity. A sample of 0.05
		            // gives a velocity of 0.001 and a start offset of 0.01.
		            for(int j = 0; j < 20; ++j) {
		               double d0 = level.m_213780_().m_188583_() * 0.02D;
		               double d1 = level.m_213780_().m_188583_() * 0.02D;
		               double d2 = level.m_213780_().m_188583_() * 0.02D;
		               double offset = 10.0D;
		              serverlevel.m_8767_(RVParticleTypes.END_POOF.get(), entity.m_20165_(1.0D) - d0 * offset, entity.m_20187_() - d1 * offset, entity.m_20262_(1.0D) - d2 * offset, 0, d0, d1, d2, 1D);
		            }
		            serverlevel.m_8767_(new EndSplashParticleOption(4, 2), entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), 1, 0, 0, 0, 0);
			  
				}
		
			  // One telelocator is used up per teleport.
			  stack.m_41774_(1);
			  // If the stack is now empty, the returned stack becomes the empty telelocator that
			  // replaces it in the hand.
			  if (stack.m_41619_()) {
			      return new ItemStack(RVItems.EMPTY_ROYAL_TELELOCATOR.get());
			  
			  } else {
				  if (entity instanceof Player) {
					  // If the stack still has items, a player without the abilities flag f_35937_
					  // gets an empty telelocator added to the inventory, or dropped if adding
					  // fails; with the flag set, no empty one is given.
					  if (!((Player) entity).m_150110_().f_35937_) {
					  	ItemStack itemstack = new ItemStack(RVItems.EMPTY_ROYAL_TELELOCATOR.get());
					    	Player player = (Player)entity;
					    	if (!player.m_150109_().m_36054_(itemstack)) {
				    	      player.m_36176_(itemstack, false);
						    }
					    }
				  }
				  }
			}
	  	}
	      return stack;
	  }
	  
	  public int m_8105_(ItemStack stack) {
	      // The hold lasts four seconds, converted to ticks by MathHelper.
	      return MathHelper.secondsToTicks(4);
	  }
	  
	  public UseAnim m_6164_(ItemStack stack) {
	      // Shows the bow-drawing pose while the item is held in use.
	      return UseAnim.BOW;
	  }

	  @Override
	  public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
		  super.m_7373_(stack, worldIn, tooltip, flagIn);
		  // The extra lines are built by a callback, and ItemHelper decides whether to run it.
		  ItemHelper.addOnShift(tooltip, () -> addInformationAfterShift(stack, tooltip));
	  }
	 
	  /**
	   * Add information after shift on tooltip.
	   */
	  public void addInformationAfterShift(ItemStack stack, List<Component> tooltip) {
		  // flag marks the unbound case, where there is no tag or neither key is present, and the
		  // usage hints are shown instead of the target.
		  boolean flag = false;
		  if (stack.m_41783_() != null) {
			  if (hasBlock(stack)) {
				  BlockPos blockPos = getBlockPos(stack);
				  // The target lines are added only if both the position and the dimension
				  // resolve; a tag that has a key but no valid position adds no lines at all.
				  if (blockPos != null && getBlockDimension(stack.m_41783_()).isPresent()) {
					  tooltip.add(Component.m_237115_("info.royalvariations.telelocator.active"));
					  tooltip.add(Component.m_237115_("info.royalvariations.telelocator.Pos").m_130946_(" ").m_7220_(Component.m_237110_("info.royalvariations.telelocator.PosNum", blockPos.m_123341_(), blockPos.m_123342_(), blockPos.m_123343_())));
					  // The dimension is shown as its resource location string.
					  tooltip.add(Component.m_237110_("info.royalvariations.telelocator.PosDim", getBlockDimension(stack.m_41783_()).get().m_135782_().toString()));
				  }
			  
			  } else {
				  flag = true; 
			  }
		  } else {
			  flag = true; 
		  }
		  if (flag) {
			  
			  tooltip.add(Component.m_237115_("info.royalvariations.telelocator"));
			  tooltip.add(Component.m_237115_("info.royalvariations.telelocator.0"));
			  tooltip.add(Component.m_237115_("info.royalvariations.telelocator.1"));
		  }
	    }

}
