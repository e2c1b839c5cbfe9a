/*
 * Staff built on SwordItem with the ROYAL tier. When the held stack is this item, using it on a
 * ServerLevel gives the user ROYAL_BLESSING for 400 at amplifier 0, and gives 600 at amplifier 1
 * to nearby ownable entities the player owns, with SHINE and HOLY particles. It then plays a
 * sound, damages the stack by one through ItemHelper.hurtAndBreak and calls m_41524_ with 300. The
 * tooltip adds one translated line through ItemHelper.addOnShift.
 */
package com.lanvelin.royalvariations.common.items;

import com.lanvelin.royalvariations.client.particles.RVParticleTypes;
import com.lanvelin.royalvariations.common.effects.RVEffects;
import com.lanvelin.royalvariations.utils.ItemHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RoyalStaffItem extends SwordItem {
    public RoyalStaffItem() {
        super(RVTiers.ROYAL, 1, -2.5F, new Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(this)) {
            if (level instanceof ServerLevel serverLevel) {
                player.m_7292_(new MobEffectInstance(RVEffects.ROYAL_BLESSING.get(), 400, 0));
                serverLevel.m_8767_(RVParticleTypes.SHINE.get(), player.m_20185_(), player.m_20186_() + 1.3, player.m_20189_(), 6, 0.2, 0.3, 0.2, 0.1);
                // Entities are gathered from the player's bounding box grown by 13.0; one counts
                // only if it is an OwnableEntity whose m_269323_() is this exact player object,
                // because == compares references.
                for (LivingEntity entityToBuff : level.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(13.0))) {
                    if (entityToBuff instanceof OwnableEntity ownable && ownable.m_269323_() == player) {
                        entityToBuff.m_7292_(new MobEffectInstance(RVEffects.ROYAL_BLESSING.get(), 600, 1));
                        serverLevel.m_8767_(RVParticleTypes.SHINE.get(), entityToBuff.m_20185_(), entityToBuff.m_20186_() + 1.3, entityToBuff.m_20189_(), 6, 0.2, 0.3, 0.2, 0.1);
                        // bursts is the draw plus 10, and the <= loop runs bursts + 1 times; a
                        // draw of 3 makes bursts 13 and gives 14 HOLY particle calls.
                        int bursts = serverLevel.m_213780_().m_188503_(10) + 10;
                        for (int i = 0; i <= bursts; ++i) {
                            serverLevel.m_8767_(RVParticleTypes.HOLY.get(), entityToBuff.m_20208_(1.5), entityToBuff.m_20187_(), entityToBuff.m_20262_(1.5), 0, 0.0, 1.0, 0.0, 1.0);
                        }
                    }
                }
            }
            // Outside the ServerLevel block, so the sound, the durability cost and the m_41524_
            // call happen on both sides even when no entity was buffed.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144244_, SoundSource.PLAYERS, 1.0F, 1.0F);
            ItemHelper.hurtAndBreak(itemstack, 1, player);
            player.m_36335_().m_41524_(this, 300);
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        }
        // Reached only when the held stack is not this item.
        return super.m_7203_(level, player, hand);
    }

    //Tooltip
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        ItemHelper.addOnShift(tooltip,()-> this.addInformationAfterShift(tooltip));
    }

    public void addInformationAfterShift(List<Component>toolTip) {
        toolTip.add(Component.m_237115_("info.royalvariations.royal_staff"));
    }
}
